/*
 * Supplies MyLibraryFragment's view-model factory field. create and the constructor only store the
 * Provider; each injectMembers call asks it for a factory and writes it into the fragment through
 * the static setter, which can also be called on its own with a factory already in hand.
 */
package com.bridalor.elearning.fragment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLibraryFragment_MembersInjector
    implements MembersInjector<MyLibraryFragment> {
    private final Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider;

    public MyLibraryFragment_MembersInjector(
        Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider) {
        this.appViewModelProviderFactoryProvider = appViewModelProviderFactoryProvider;
    }

    public static MembersInjector<MyLibraryFragment> create(
        Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider) {
        return new MyLibraryFragment_MembersInjector(appViewModelProviderFactoryProvider);
    }

    @Override
    public void injectMembers(MyLibraryFragment instance) {
        injectAppViewModelProviderFactory(instance, appViewModelProviderFactoryProvider.get());
    }

    public static void injectAppViewModelProviderFactory(MyLibraryFragment instance,
        ViewModelProvider.Factory appViewModelProviderFactory) {
        // This direct write works because the field is not private and this class shares the
        // fragment's package.
        instance.appViewModelProviderFactory = appViewModelProviderFactory;
    }
}
