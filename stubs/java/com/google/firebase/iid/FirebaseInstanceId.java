// Stand-in for Firebase's FirebaseInstanceId: a token made here, not by Google's servers.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The token is a random UUID. Real Firebase learns the app's Context from a content provider that
 * its library adds to the manifest; this stand-in adds none, so it holds the token in a static
 * field, made on first use: one per process. FirebaseMessagingService hands over its Context when
 * it is created; from then on the token is kept in the app's SharedPreferences, so a later process
 * that is handed the Context before it asks for a token gets the same one, one per install.
 */
public class FirebaseInstanceId {
    private static final String PREFERENCES = "com.google.firebase.iid.FirebaseInstanceId";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private String token;
    private SharedPreferences preferences;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
            save();
        }
        return token;
    }

    /**
     * Gives the stand-in the app's storage. A saved token is taken up if this process has not
     * handed one out yet; otherwise this process's token is saved in its place. Returns true when
     * the token was not saved before, that is, it is new to this install.
     */
    public synchronized boolean attachContext(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String saved = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = saved;
        }
        if (saved != null && saved.equals(token)) {
            return false;
        }
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        save();
        return true;
    }

    private void save() {
        if (preferences != null) {
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
    }
}
