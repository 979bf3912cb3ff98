/*
 * Fills NotificationsFragment's two injected fields. The constructor and create only keep one
 * Provider per dependency; injectMembers takes a value from each and writes the API service first
 * and the shared preferences second. The two static setters assign the fragment's package-private
 * fields directly and can be used separately.
 */
package com.bridalor.elearning.fragment;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector
    implements MembersInjector<NotificationsFragment> {
    private final Provider<ApiServiceImpl> apiServiceProvider;

    private final Provider<SharedPreference> sharedPreferenceProvider;

    public NotificationsFragment_MembersInjector(Provider<ApiServiceImpl> apiServiceProvider,
        Provider<SharedPreference> sharedPreferenceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
    }

    public static MembersInjector<NotificationsFragment> create(
        Provider<ApiServiceImpl> apiServiceProvider,
        Provider<SharedPreference> sharedPreferenceProvider) {
        return new NotificationsFragment_MembersInjector(apiServiceProvider,
            sharedPreferenceProvider);
    }

    @Override
    public void injectMembers(NotificationsFragment instance) {
        // Both fields must be set before the fragment builds its presenter and before onResume
        // reads the distributor id and language flags.
        injectApiService(instance, apiServiceProvider.get());
        injectSharedPreference(instance, sharedPreferenceProvider.get());
    }

    public static void injectApiService(NotificationsFragment instance,
        ApiServiceImpl apiService) {
        instance.apiService = apiService;
    }

    public static void injectSharedPreference(NotificationsFragment instance,
        SharedPreference sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
