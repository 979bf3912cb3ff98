/*
 * Dagger member injector for SearchFragment. It holds providers for the API service and the
 * shared-preference store, and in injectMembers it takes one instance from each and assigns it to
 * the fragment's matching field through the static inject methods.
 */
package com.bridalor.elearning.fragment;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<ApiServiceImpl> apiServiceProvider;
    private final Provider<SharedPreference> sharedPreferenceProvider;

    public SearchFragment_MembersInjector(Provider<ApiServiceImpl> apiServiceProvider, Provider<SharedPreference> sharedPreferenceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<ApiServiceImpl> apiServiceProvider, Provider<SharedPreference> sharedPreferenceProvider) {
        return new SearchFragment_MembersInjector(apiServiceProvider, sharedPreferenceProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // The API service is set before the shared preference; the two assignments are
        // independent, and each get() happens once per injection.
        injectApiService(instance, apiServiceProvider.get());
        injectSharedPreference(instance, sharedPreferenceProvider.get());
    }

    public static void injectApiService(SearchFragment instance, ApiServiceImpl apiService) {
        instance.apiService = apiService;
    }

    public static void injectSharedPreference(SearchFragment instance, SharedPreference sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
