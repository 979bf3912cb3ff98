/*
 * Spinner adapter that shows each language name, centred, in the view_holder_language_spinner
 * layout, for both the closed spinner and its drop-down. Language.getLanguage is called twice. The
 * first result is given to ArrayAdapter, which uses it for the item count. The second is kept in
 * languageList, which supplies the rows that are drawn and is returned by getLanguageList.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class LanguageSpinnerAdapter extends ArrayAdapter<Language> {

    private LayoutInflater inflater;
    private final ArrayList<Language> languageList;

    public LanguageSpinnerAdapter(Context context) {
        super(context, R.layout.view_holder_language_spinner, Language.getLanguage(context));
        // Rows are read from this list while ArrayAdapter counts the list given to super, so both
        // calls must return the same number of languages.
        languageList = Language.getLanguage(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The drop-down and the closed spinner use the same row layout.
        return getLanguageSpinnerView(position, parent);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getLanguageSpinnerView(position, parent);
    }

    private View getLanguageSpinnerView(int position, ViewGroup parent) {
        // convertView is not reused, so each call inflates a fresh row.
        View itemView = this.inflater.inflate(R.layout.view_holder_language_spinner, parent, false);
        Language language = languageList.get(position);
        TextView textView = itemView.findViewById(R.id.language_name);
        // Gravity is set on every inflated row so the name is always centred.
        textView.setGravity(Gravity.CENTER);
        textView.setText(language.getName());
        return itemView;
    }

    public List<Language> getLanguageList() {
        return languageList;
    }
}
