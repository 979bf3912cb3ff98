/*
 * Shows either a login form or a forgotten-password form and switches between them only when the
 * presenter calls showLoginView or showForgetPwdView. Each button reads its fields and passes them
 * to LoginActivityPresenter with an operation ordinal. The presenter answers through the
 * LoginActivityView callbacks: the loading dialog, a token, a reset response or a failure message.
 * On a token, the access token and the trimmed distributor code are stored in SharedPreference,
 * and MainActivity replaces this screen. Views are bound by ButterKnife, and the api service and
 * preferences are injected by Dagger in onCreate, before the presenter is built.
 */
package com.bridalor.elearning.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridalor.elearning.R;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.token.Token;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.LoginActivityPresenter;
import com.bridalor.elearning.mvp.presenter.LoginActivityPresenterImpl;
import com.bridalor.elearning.mvp.view.LoginActivityView;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Launcher screen. Holds the login form and the forgotten-password form; only one is visible at a
 * time.
 */
public class LoginActivity extends AppCompatActivity implements LoginActivityView {

    @BindView(R.id.llLogin)
    LinearLayout loginLayout;
    @BindView(R.id.llForgetPwd)
    LinearLayout forgetPwdLayout;
    @BindView(R.id.edtDistributorCode)
    EditText edtDistributorCode;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.edtResetDistributorCode)
    EditText edtResetDistributorCode;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @Inject
    ApiServiceImpl apiService;
    @Inject
    SharedPreference sharedPreference;

    private LoginActivityPresenter loginActivityPresenter;
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context base) {
        // Passes the base context through LocaleHelper with the English language code before the
        // activity creates anything from it.
        super.attachBaseContext(LocaleHelper.onAttach(base, Locale.ENGLISH.getLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run right after setContentView, because every @BindView field stays null until the
        // binding has found the views in the layout.
        ButterKnife.bind(this);
        // apiService must be injected before the presenter is built from it.
        initDagger();
        initMvp();
    }

    private void initDagger() {
        ((ELearningApp) getApplication()).getAppComponent().inject(this);
    }

    private void initMvp() {
        loginActivityPresenter = new LoginActivityPresenterImpl(apiService, this);
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClicked() {
        // The code is trimmed, but the password is passed as typed, so leading or trailing spaces
        // stay part of it.
        String distributorCode = edtDistributorCode.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // Clears the previous result first, so an old error is not left on screen next to the
        // outcome of this request.
        hideMessage();
        // The operation travels as the enum's ordinal int, so the presenter must map it back with
        // the same enum order.
        loginActivityPresenter.doLogin(distributorCode, password,
                LoginActivityPresenterImpl.LoginNetworkOperation.LOGIN.ordinal());
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgotPasswordClicked() {
        loginActivityPresenter.showForgetPwdClicked();
    }

    @OnClick(R.id.btnResetSubmit)
    public void onResetSubmitClicked() {
        String distributorCode = edtResetDistributorCode.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        hideMessage();
        loginActivityPresenter.forgetPassword(distributorCode, email,
                LoginActivityPresenterImpl.LoginNetworkOperation.FORGET_PWD.ordinal());
    }

    @OnClick(R.id.tvBackToLogin)
    public void onBackToLoginClicked() {
        loginActivityPresenter.showLoginClicked();
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing before opening another, so repeated calls do not
        // stack dialogs or lose the reference to the first one.
        hideLoading();
        progressDialog = ProgressDialog.show(this, getString(R.string.loading_message), getString(R.string.please_wait_message), true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onTokenFetched(Token token) {
        sharedPreference.setToken(token.getAccessToken());
        // The distributor id is the code the user logged in with.
        sharedPreference.setDistributorId(edtDistributorCode.getText().toString().trim());
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen from the back stack, so Back from MainActivity leaves
        // the app instead of returning here.
        finish();
    }

    @Override
    public void showLoginView() {
        hideMessage();
        // Hides the other form first, so the two layouts are never visible together.
        forgetPwdLayout.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showForgetPwdView() {
        hideMessage();
        loginLayout.setVisibility(View.GONE);
        forgetPwdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void forgotPasswordResponse(CommonResponse commonResponse) {
        // The server's message is shown unchanged in the shared message view.
        showMessage(commonResponse.getMessage());
    }

    @Override
    public void onNetworkCallFailed(String message) {
        // The presenter passes an empty message for a failed call and the status code for a
        // refused one.
        if (TextUtils.isEmpty(message)) {
            showMessage(getString(R.string.login_network_call_failed));
        } else {
            showMessage(getString(R.string.login_request_failed, message));
        }
    }

    private void showMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }

    private void hideMessage() {
        // Clearing the text as well as hiding the view means a later showMessage starts from an
        // empty view.
        tvMessage.setText(null);
        tvMessage.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and dismisses a dialog that is still showing before the window
        // goes away; a dialog left open on a destroyed activity leaks its window.
        loginActivityPresenter.onDestroy();
        hideLoading();
        super.onDestroy();
    }
}
