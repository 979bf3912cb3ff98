/*
 * Fills the two injected fields of a CourseCategoryFragment from a pair of providers.
 * injectMembers asks each provider for a value and passes it to a static setter that writes the
 * field directly. The static setters can also be called on their own to set one field when the
 * caller already holds the value.
 */
package com.bridalor.elearning.fragment;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCategoryFragment_MembersInjector implements MembersInjector<CourseCategoryFragment> {
    private final Provider<ApiServiceImpl> apiServiceProvider;
    private final Provider<SharedPreference> sharedPreferenceProvider;

    public CourseCategoryFragment_MembersInjector(Provider<ApiServiceImpl> apiServiceProvider, Provider<SharedPreference> sharedPreferenceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
    }

    public static MembersInjector<CourseCategoryFragment> create(Provider<ApiServiceImpl> apiServiceProvider, Provider<SharedPreference> sharedPreferenceProvider) {
        return new CourseCategoryFragment_MembersInjector(apiServiceProvider, sharedPreferenceProvider);
    }

    /**
     * Both providers are asked again on every call, api service first and then shared preference,
     * so whether the fragment gets new or reused instances depends on the providers.
     */
    public void injectMembers(CourseCategoryFragment instance) {
        injectApiService(instance, this.apiServiceProvider.get());
        injectSharedPreference(instance, this.sharedPreferenceProvider.get());
    }

    public static void injectApiService(CourseCategoryFragment instance, ApiServiceImpl apiService) {
        instance.apiService = apiService;
    }

    public static void injectSharedPreference(CourseCategoryFragment instance, SharedPreference sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
