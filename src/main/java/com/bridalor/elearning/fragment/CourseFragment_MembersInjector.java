/*
 * Sets the api service and shared preference fields of a CourseFragment, which must happen before
 * the fragment builds its presenter. injectMembers pulls one value from each provider and passes
 * it to the matching static setter, which assigns the package-visible field. The setters also
 * serve callers that already hold a value.
 */
package com.bridalor.elearning.fragment;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
    private final Provider<ApiServiceImpl> apiServiceProvider;
    private final Provider<SharedPreference> sharedPreferenceProvider;

    public CourseFragment_MembersInjector(Provider<ApiServiceImpl> apiServiceProvider, Provider<SharedPreference> sharedPreferenceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
    }

    public static MembersInjector<CourseFragment> create(Provider<ApiServiceImpl> apiServiceProvider, Provider<SharedPreference> sharedPreferenceProvider) {
        return new CourseFragment_MembersInjector(apiServiceProvider, sharedPreferenceProvider);
    }

    /**
     * Each call asks both providers again, so repeated injection replaces the fields with whatever
     * the providers return.
     */
    public void injectMembers(CourseFragment instance) {
        injectApiService(instance, this.apiServiceProvider.get());
        injectSharedPreference(instance, this.sharedPreferenceProvider.get());
    }

    public static void injectApiService(CourseFragment instance, ApiServiceImpl apiService) {
        instance.apiService = apiService;
    }

    public static void injectSharedPreference(CourseFragment instance, SharedPreference sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
