package com.bridalor.elearning.listener;

import java.util.ArrayList;

/**
 * Callback that hands over the list of selected language strings.
 */
public interface OnLanguageFilter {
    void onLanguageFiltered(ArrayList<String> selectedLangList);
}
