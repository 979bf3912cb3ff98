/*
 * Dagger member injector for RatingReportFragment. It keeps a provider for the ViewModel factory,
 * and on each injectMembers call it asks the provider for a factory and writes it into the
 * fragment's package-visible field.
 */
package com.bridalor.elearning.fragment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingReportFragment_MembersInjector implements MembersInjector<RatingReportFragment> {
    private final Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider;

    public RatingReportFragment_MembersInjector(Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider) {
        this.appViewModelProviderFactoryProvider = appViewModelProviderFactoryProvider;
    }

    public static MembersInjector<RatingReportFragment> create(Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider) {
        return new RatingReportFragment_MembersInjector(appViewModelProviderFactoryProvider);
    }

    @Override
    public void injectMembers(RatingReportFragment instance) {
        // get() is called on every injection, so whether fragments share one factory depends on
        // how the provider is scoped.
        injectAppViewModelProviderFactory(instance, appViewModelProviderFactoryProvider.get());
    }

    public static void injectAppViewModelProviderFactory(RatingReportFragment instance, ViewModelProvider.Factory appViewModelProviderFactory) {
        instance.appViewModelProviderFactory = appViewModelProviderFactory;
    }
}
