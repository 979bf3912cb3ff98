/*
 * Supplies both the closed view and the drop-down entries of a language spinner from the list
 * Language.getLanguage returns. Both paths go through one helper that inflates a fresh row,
 * centers its text and shows the name of the language at that position.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bridalor.elearning.R;
import com.bridalor.elearning.model.language.Language;

import java.util.ArrayList;
import java.util.List;

public class SettingsLanguageSpinnerAdapter extends ArrayAdapter<Language> {
    private final ArrayList<Language> languageList;
    private LayoutInflater inflater;

    public SettingsLanguageSpinnerAdapter(Context context) {
        // Language.getLanguage runs twice, once for the list the base ArrayAdapter keeps and once
        // for languageList, which the views read; the two lists must match in order for positions
        // to line up.
        super(context, R.layout.view_holder_settings_language_spinner, Language.getLanguage(context));
        languageList = Language.getLanguage(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getLanguageSpinnerView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getLanguageSpinnerView(position, parent);
    }

    private View getLanguageSpinnerView(int position, ViewGroup parent) {
        // convertView is not passed in, so every call inflates a new row.
        View rowView = inflater.inflate(R.layout.view_holder_settings_language_spinner, parent, false);
        Language language = languageList.get(position);
        TextView languageNameView = rowView.findViewById(R.id.language_name);
        languageNameView.setGravity(Gravity.CENTER);
        languageNameView.setText(language.getName());
        return rowView;
    }

    public List<Language> getLanguageList() {
        return languageList;
    }
}
