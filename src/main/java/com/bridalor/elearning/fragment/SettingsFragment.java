/*
 * Lets the user pick the app language from a spinner. The spinner starts on the index of the
 * language that LocaleHelper reports as current. Choosing a row looks up the Language at that
 * position; if its locale differs from the current one, it is stored through LocaleHelper and the
 * activity is recreated so its screens are rebuilt in the new language.
 */
package com.bridalor.elearning.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.SettingsLanguageSpinnerAdapter;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.language.Language;

public class SettingsFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    private MainActivity mainActivity;
    @BindView(R.id.language_spinner)
    Spinner spnLanguage;
    private SettingsLanguageSpinnerAdapter languageListAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        initView(view);
        initDagger();
        initMvp();
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        mainActivity.setTitle(getString(R.string.settings));
        initAdapter();
    }

    private void initAdapter() {
        languageListAdapter = new SettingsLanguageSpinnerAdapter(mainActivity);
        spnLanguage.setAdapter(languageListAdapter);
        // The selection is set before the listener is attached. Any callback for the language
        // already in use still reaches resetLanguage, where the equality check stops it.
        spnLanguage.setSelection(Language.getLanguageIndex(mainActivity, LocaleHelper.getLanguage(mainActivity)));
        spnLanguage.setOnItemSelectedListener(this);
    }

    private void initMvp() {
    }

    private void initDagger() {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the adapter's language list, so that list must be in the same order
        // as the spinner rows.
        Language language = languageListAdapter.getLanguageList().get(position);
        resetLanguage(language.getLocal());
    }

    private void resetLanguage(String locale) {
        // Without this check, picking the current language, or the spinner's own initial callback,
        // would recreate the activity every time the screen is built.
        if (!LocaleHelper.getLanguage(mainActivity).equals(locale)) {
            LocaleHelper.setLocale(mainActivity, locale);
            // Recreating restarts the activity, so this fragment and its view are rebuilt under
            // the new locale.
            mainActivity.recreate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
