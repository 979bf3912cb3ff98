/*
 * Fills the injected view-model factory field of MyLearningRecordReportFragment. The constructor
 * and create only keep the Provider; each injectMembers call asks it for a factory and passes that
 * to the static setter, which writes the fragment's package-private field directly and can also be
 * called alone with a factory already in hand.
 */
package com.bridalor.elearning.fragment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLearningRecordReportFragment_MembersInjector
    implements MembersInjector<MyLearningRecordReportFragment> {
    private final Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider;

    public MyLearningRecordReportFragment_MembersInjector(
        Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider) {
        this.appViewModelProviderFactoryProvider = appViewModelProviderFactoryProvider;
    }

    public static MembersInjector<MyLearningRecordReportFragment> create(
        Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider) {
        return new MyLearningRecordReportFragment_MembersInjector(appViewModelProviderFactoryProvider);
    }

    @Override
    public void injectMembers(MyLearningRecordReportFragment instance) {
        // Provider.get runs on every injection, so whether two fragments share one factory depends
        // on how the provider is bound.
        injectAppViewModelProviderFactory(instance, appViewModelProviderFactoryProvider.get());
    }

    public static void injectAppViewModelProviderFactory(MyLearningRecordReportFragment instance,
        ViewModelProvider.Factory appViewModelProviderFactory) {
        instance.appViewModelProviderFactory = appViewModelProviderFactory;
    }
}
