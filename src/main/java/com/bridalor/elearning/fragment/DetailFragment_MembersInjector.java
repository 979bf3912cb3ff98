/*
 * Supplies a DetailFragment with its api service and shared preference. injectMembers takes one
 * value from each provider and assigns it through a static setter for each field. The fragment
 * relies on this having run before initMvp builds the presenter with the api service and before
 * initData reads preferences.
 */
package com.bridalor.elearning.fragment;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
    private final Provider<ApiServiceImpl> apiServiceProvider;
    private final Provider<SharedPreference> sharedPreferenceProvider;

    public DetailFragment_MembersInjector(Provider<ApiServiceImpl> apiServiceProvider, Provider<SharedPreference> sharedPreferenceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
    }

    public static MembersInjector<DetailFragment> create(Provider<ApiServiceImpl> apiServiceProvider, Provider<SharedPreference> sharedPreferenceProvider) {
        return new DetailFragment_MembersInjector(apiServiceProvider, sharedPreferenceProvider);
    }

    /**
     * Provider.get is called for both fields on every injection, api service first.
     */
    public void injectMembers(DetailFragment instance) {
        injectApiService(instance, this.apiServiceProvider.get());
        injectSharedPreference(instance, this.sharedPreferenceProvider.get());
    }

    /**
     * Assigns the package-visible field directly, so it can be used without a provider.
     */
    public static void injectApiService(DetailFragment instance, ApiServiceImpl apiService) {
        instance.apiService = apiService;
    }

    public static void injectSharedPreference(DetailFragment instance, SharedPreference sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
