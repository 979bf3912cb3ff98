/*
 * Supplies DownlineLearningRecordFragment with its ViewModel factory. injectMembers pulls a
 * factory from the provider on each call and writes it into the fragment's package-visible field,
 * which is why that field cannot be private. The static helper sets the field directly from a
 * factory the caller already holds.
 */
package com.bridalor.elearning.fragment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownlineLearningRecordFragment_MembersInjector implements MembersInjector<DownlineLearningRecordFragment> {
  /**
   * Queried on each injectMembers call, not at construction, so the provider decides whether
   * fragments share one factory.
   */
  private final Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider;

  public DownlineLearningRecordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider) {
    this.appViewModelProviderFactoryProvider = appViewModelProviderFactoryProvider;
  }

  public static MembersInjector<DownlineLearningRecordFragment> create(
      Provider<ViewModelProvider.Factory> appViewModelProviderFactoryProvider) {
    return new DownlineLearningRecordFragment_MembersInjector(appViewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(DownlineLearningRecordFragment instance) {
    injectAppViewModelProviderFactory(instance, appViewModelProviderFactoryProvider.get());
  }

  public static void injectAppViewModelProviderFactory(
      DownlineLearningRecordFragment instance,
      ViewModelProvider.Factory appViewModelProviderFactory) {
    instance.appViewModelProviderFactory = appViewModelProviderFactory;
  }
}
