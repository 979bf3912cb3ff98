package com.bridalor.elearning.di.module;

import android.app.Application;
import android.content.Context;

import com.bridalor.elearning.app.ELearningApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final ELearningApp app;

    public AppModule(ELearningApp app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return app;
    }

    /**
     * The application itself, so the Context outlives every activity that is injected with it.
     */
    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return app;
    }
}
