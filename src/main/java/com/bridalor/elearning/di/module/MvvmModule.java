/*
 * Declares the singleton bindings for the MVVM layer. The first builds an ApiService from the
 * network repository, the stored preferences and a Context. The second wraps that ApiService in a
 * ViewModelProvider.Factory, so view models are built around it.
 */
package com.bridalor.elearning.di.module;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import com.bridalor.elearning.mvvm.config.AppViewModelFactory;
import com.bridalor.elearning.mvvm.model.ApiService;
import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class MvvmModule {

    @Provides
    @Singleton
    public ApiService provideApiServiceViewModel(NetworkRepository networkRepository, SharedPreference sharedPreference, Context context){
        return new ApiService(networkRepository, sharedPreference, context);
    }

    @Provides
    @Singleton
    public ViewModelProvider.Factory provideViewModelFactory(ApiService apiService){
        return new AppViewModelFactory(apiService);
    }
}
