/*
 * Binds the app's private SharedPreferences file "els-pref" as a singleton and wraps it in the
 * singleton SharedPreference helper, so injected helpers read and write that one file.
 */
package com.bridalor.elearning.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridalor.elearning.storage.SharedPreference;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class StorageModule {

    @Provides
    @Singleton
    public SharedPreferences provideSharedPref(Context context){
        // MODE_PRIVATE keeps the file to this app; changing the name would open a different, empty
        // file.
        return context.getSharedPreferences("els-pref", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public SharedPreference provideSharedPreference(SharedPreferences preferences){
        return new SharedPreference(preferences);
    }
}
