/*
 * Full-screen, non-cancelable dialog that lets the user set a new password. It checks that both
 * fields are filled and equal, then passes the request to an UpdatePasswordDialogPresenter and
 * reacts to the presenter's callbacks through the UpdatePasswordView methods. onCreateView runs
 * injection first, then view binding, then presenter creation, because the presenter needs the
 * injected ApiServiceImpl. A network error shows a toast. An auth failure or an unsuccessful
 * response logs out through the host, which must be a MainActivity.
 */
package com.bridalor.elearning.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.UpdatePasswordDialogPresenter;
import com.bridalor.elearning.mvp.presenter.UpdatePasswordDialogPresenterImpl;
import com.bridalor.elearning.mvp.view.UpdatePasswordView;
import com.bridalor.elearning.storage.SharedPreference;

import javax.inject.Inject;

public class ChangePasswordDialog extends DialogFragment implements UpdatePasswordView {
    @BindView(R.id.input_new_pwd)
    EditText newPassEdt;

    @BindView(R.id.input_renew_pwd)
    EditText renewPassEdt;

    @Inject
    SharedPreference sharedPreference;

    @Inject
    ApiServiceImpl apiService;
    /**
     * Keeps the spinner now on screen so hideLoading can dismiss it; each showLoading replaces it.
     */
    private ProgressDialog progressDialog;

    private UpdatePasswordDialogPresenter updatePasswordDialogPresenter;

    @Override
    public void showLoading() {
        // Dismisses any spinner still showing before creating a new one, so repeated showLoading
        // calls do not stack dialogs.
        hideLoading();
        // The last argument makes the spinner indeterminate, since no progress value is reported.
        progressDialog = ProgressDialog.show(getActivity(), getString(R.string.loading_message), getString(R.string.please_wait_message), true);

    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onUpdatePasswordSuccessful(CommonResponse commonResponse) {
        // A true success flag shows the server message and closes the dialog.
        if (commonResponse.getSuccess()) {
            Toast.makeText(getActivity(), commonResponse.getMessage(), Toast.LENGTH_LONG).show();
            getDialog().dismiss();
        } else {
            // A false success flag shows the message and then calls MainActivity.logout; the cast
            // throws ClassCastException if another activity hosts the dialog.
            Toast.makeText(getActivity(), commonResponse.getMessage(), Toast.LENGTH_LONG).show();
            ((MainActivity)getActivity()).logout();
        }
    }

    @Override
    public void onNetworkFailed(String errorMessage) {
        hideLoading();
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthFailed() {
        hideLoading();
        ((MainActivity)getActivity()).logout();
    }

    /**
     * Example: "abc" and "abc" go to the presenter; "abc" and "abd" show pass_not_matched; an
     * empty field shows provide_both_pass_field without the strings being compared.
     */
    @OnClick(R.id.btn_update_pwd)
    public void updatePassword(){
        String newPass = newPassEdt.getText().toString();
        String renewPass = renewPassEdt.getText().toString();

        if (!TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(renewPass)){

            if (newPass.equals(renewPass)){
                updatePasswordDialogPresenter.updatePassword(newPass, renewPass);
            } else {
                Toast.makeText(getActivity(), R.string.pass_not_matched, Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getActivity(), R.string.provide_both_pass_field, Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this callback, so the app_dialog animation style can be set
        // on its attributes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.app_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog; otherwise the window
        // is stretched to fill the screen in both directions.
        if(dialog != null){
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, so the title bar is removed
        // before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog; the success branch of
        // onUpdatePasswordSuccessful dismisses it.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_change_password, container);
        // Injection must precede initMvp, which hands the injected apiService to the presenter; a
        // different order would give it null.
        initDagger();
        init(view);
        initMvp();
        return view;
    }

    private void initMvp(){
        // The presenter gets this dialog as its view, so its results come back through the
        // UpdatePasswordView callbacks above.
        updatePasswordDialogPresenter = new UpdatePasswordDialogPresenterImpl(this, apiService);
    }

    private void init(View view) {
        ButterKnife.bind(ChangePasswordDialog.this, view);

    }

    /**
     * Casts the host's application to ELearningApp; the component fills sharedPreference and
     * apiService.
     */
    private void initDagger(){
        ((ELearningApp)getActivity().getApplication()).getAppComponent().inject(ChangePasswordDialog.this);
    }
}
