/*
 * Application subclass that, on start, enables Stetho and LeakCanary in debug builds only, then
 * builds the Dagger AppComponent from the app, API, storage and MVVM modules and injects its own
 * SharedPreference field. Other code reaches the graph through getAppComponent, which returns null
 * until onCreate has run.
 */
package com.bridalor.elearning.app;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.Stetho;
import com.squareup.leakcanary.LeakCanary;
import com.bridalor.elearning.BuildConfig;
import com.bridalor.elearning.di.components.AppComponent;
import com.bridalor.elearning.di.components.DaggerAppComponent;
import com.bridalor.elearning.di.module.ApiModule;
import com.bridalor.elearning.di.module.AppModule;
import com.bridalor.elearning.di.module.MvvmModule;
import com.bridalor.elearning.di.module.StorageModule;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.Locale;

import javax.inject.Inject;

public class ELearningApp extends Application {

    AppComponent appComponent;

    @Inject
    SharedPreference sharedPreference;

    @Override
    public void onCreate() {
        super.onCreate();

        debuggerTools();
        initDagger();
    }

    private void initDagger() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule())
                .storageModule(new StorageModule())
                .mvvmModule(new MvvmModule())
                .build();

        // Fills the @Inject field sharedPreference, which stays null until this line runs.
        appComponent.inject(this);
    }

    private void debuggerTools() {

        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            // Stetho Initialization
            Stetho.initializeWithDefaults(this);

            // Leak Canary Initialization
            LeakCanary.install(this);
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate and wraps the base context with LocaleHelper and the English
        // language code, so every later use of the base context goes through the context
        // LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(base, Locale.ENGLISH.getLanguage()));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
