package com.bridalor.elearning.model.language;

import android.content.Context;

import com.bridalor.elearning.R;

import java.util.ArrayList;

/**
 * A language the app can be shown in: its display name and its code (as LocaleHelper stores it).
 */
public class Language {
    private final String name;
    private final String local;

    public Language(String name, String local) {
        this.name = name;
        this.local = local;
    }

    public String getName() {
        return name;
    }

    public String getLocal() {
        return local;
    }

    /**
     * The app's languages in spinner order. Each call builds a new list, always in this order.
     */
    public static ArrayList<Language> getLanguage(Context context) {
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language(context.getString(R.string.english), "en"));
        languages.add(new Language(context.getString(R.string.chinese), "zh"));
        return languages;
    }

    /**
     * Position of the language with this code in getLanguage's list, or 0 (the first language)
     * when the code is not one of them.
     */
    public static int getLanguageIndex(Context context, String code) {
        ArrayList<Language> languages = getLanguage(context);
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getLocal().equals(code)) {
                return i;
            }
        }
        return 0;
    }
}
