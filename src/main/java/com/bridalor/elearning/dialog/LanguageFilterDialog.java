/*
 * Lets the user choose which content languages to filter by, using four checkboxes whose state
 * lives in SharedPreference rather than in the dialog. init sets each checkbox from its stored
 * flag and writes every toggle straight back, so a change is saved the moment it happens, even if
 * the user then presses the cancel button. The confirm button turns the stored flags into language
 * codes and sends them to the listener given through addOnLanguageFilter, which has to be set
 * before that button is pressed. onCreateView injects before binding because init reads the
 * injected preferences.
 */
package com.bridalor.elearning.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.listener.OnLanguageFilter;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;

import javax.inject.Inject;

public class LanguageFilterDialog extends DialogFragment {
    @BindView(R.id.ok)
    Button btnOkay;

    @BindView(R.id.no)
    Button btnNo;

    @BindView(R.id.chkEnglish)
    CheckBox chkEnglish;

    @BindView(R.id.chkChinese)
    CheckBox chkChinese;

    @BindView(R.id.chkIndo)
    CheckBox chkIndo;

    @BindView(R.id.chkMalay)
    CheckBox chkMalay;

    @Inject
    SharedPreference sharedPreference;

    /**
     * Host callback; it stays null until addOnLanguageFilter runs, and the confirm handler calls
     * it without a check.
     */
    private OnLanguageFilter onLanguageFilter;

    /**
     * One list, reused and cleared on each confirm tap, so the listener receives the same object
     * every time; a listener that keeps it will see it change on the next confirm.
     */
    private ArrayList<String> languages = new ArrayList<>();


    public void addOnLanguageFilter(OnLanguageFilter onLanguageFilter){
        this.onLanguageFilter = onLanguageFilter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window exists at this point, so the app_dialog animation style can be applied to it.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.app_dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Skipped when the fragment is not shown as a dialog; otherwise the window spans the
        // screen width and wraps its content height.
        if(dialog != null){
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before the layout is added to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_language_filter, container);
        // Injection first, because init reads sharedPreference right after binding.
        initDagger();
        init(view);
        return view;
    }

    private void initDagger(){
        ((ELearningApp)getActivity().getApplication()).getAppComponent().inject(LanguageFilterDialog.this);
    }

    private void init(View view) {
        ButterKnife.bind(LanguageFilterDialog.this, view);

        // Checkboxes are set before their listeners are attached, so loading the stored state does
        // not trigger a write-back.
        chkEnglish.setChecked(sharedPreference.getEnglishSelected());
        chkChinese.setChecked(sharedPreference.getChineseSelected());
        chkIndo.setChecked(sharedPreference.getIndonesiaSelected());
        chkMalay.setChecked(sharedPreference.getMalaySelected());


        chkEnglish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle is saved at once; pressing the cancel button afterwards does not
                // undo it.
                sharedPreference.englishSelected(isChecked);
            }
        });

        chkChinese.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                sharedPreference.chineseSelected(isChecked);
            }
        });

        chkIndo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                sharedPreference.indonesiaSelected(isChecked);
            }
        });

        chkMalay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                sharedPreference.malaySelected(isChecked);
            }
        });


        // Codes come from the stored flags rather than the checkbox views, in the fixed order en,
        // zh, id, my. Example: English and Malay checked gives "en" then "my", on every tap.
        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languages.clear();
                if (sharedPreference.getEnglishSelected()){
                    languages.add("en");
                }

                if (sharedPreference.getChineseSelected()){
                    languages.add("zh");
                }

                if (sharedPreference.getIndonesiaSelected()){
                    languages.add("id");
                }

                if (sharedPreference.getMalaySelected()){
                    languages.add("my");
                }

                // Called even when no box is checked, in which case the list is empty.
                onLanguageFilter.onLanguageFiltered(languages);
                getDialog().dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; toggles already saved stay saved and the listener
                // gets no callback.
                getDialog().dismiss();
            }
        });
    }
}
