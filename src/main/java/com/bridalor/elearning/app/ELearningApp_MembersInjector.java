/*
 * Dagger members injector for ELearningApp. injectMembers takes a SharedPreference from the
 * provider and assigns it directly to the app's package-private field, which is why this class
 * sits in the same package.
 */
package com.bridalor.elearning.app;

import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ELearningApp_MembersInjector implements MembersInjector<ELearningApp> {
    private final Provider<SharedPreference> sharedPreferenceProvider;

    public ELearningApp_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
        this.sharedPreferenceProvider = sharedPreferenceProvider;
    }

    public static MembersInjector<ELearningApp> create(Provider<SharedPreference> sharedPreferenceProvider) {
        return new ELearningApp_MembersInjector(sharedPreferenceProvider);
    }

    @Override
    public void injectMembers(ELearningApp instance) {
        // Provider.get is called on every injection, so whether the same instance comes back is
        // decided by the provider.
        injectSharedPreference(instance, sharedPreferenceProvider.get());
    }

    public static void injectSharedPreference(ELearningApp instance, SharedPreference sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
