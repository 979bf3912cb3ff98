/*
 * Keeps the login token, the distributor id and four per-language on/off flags in one injected
 * SharedPreferences. Every setter writes through one shared Editor and calls commit(), which
 * writes synchronously before it returns. Every getter reads straight from the preferences, so a
 * value just set is seen by the next read.
 */
package com.bridalor.elearning.storage;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class SharedPreference {
    private final SharedPreferences sharedPreferences;
    /**
     * Made once in the constructor and reused by every setter, so all writes go through the same
     * Editor instance.
     */
    private SharedPreferences.Editor editor;

    @Inject
    public SharedPreference(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        editor = sharedPreferences.edit();
    }

    public void setToken(String token) {
        editor.putString("token", token).commit();
    }

    public String getToken() {
        // Returns null until setToken has stored a value; getDistributorId below behaves the same
        // way.
        return sharedPreferences.getString("token", null);
    }

    public void setDistributorId(String distributorId) {
        editor.putString("distributorId", distributorId).commit();
    }

    public String getDistributorId() {
        return sharedPreferences.getString("distributorId", null);
    }

    public void englishSelected(boolean isEnglishSelected) {
        editor.putBoolean("en", isEnglishSelected).commit();
    }

    public boolean getEnglishSelected() {
        // Defaults to true, so a language flag that was never saved counts as selected; the "my",
        // "zh" and "id" getters share this default.
        return sharedPreferences.getBoolean("en", true);
    }

    public void malaySelected(boolean isMalaySelected) {
        editor.putBoolean("my", isMalaySelected).commit();
    }

    public boolean getMalaySelected() {
        return sharedPreferences.getBoolean("my", true);
    }

    public void chineseSelected(boolean isChineseSelected) {
        editor.putBoolean("zh", isChineseSelected).commit();
    }

    public boolean getChineseSelected() {
        return sharedPreferences.getBoolean("zh", true);
    }

    public void indonesiaSelected(boolean isIndonesiaSelected) {
        editor.putBoolean("id", isIndonesiaSelected).commit();
    }

    public boolean getIndonesiaSelected() {
        return sharedPreferences.getBoolean("id", true);
    }
}
