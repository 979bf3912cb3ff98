/*
 * Produces the ViewModelProvider.Factory binding by passing an ApiService from its provider to
 * MvvmModule.provideViewModelFactory. get resolves the ApiService each time it runs, and the
 * static proxy takes one directly for callers that already have it.
 */
package com.bridalor.elearning.di.module;

import android.arch.lifecycle.ViewModelProvider;

import com.bridalor.elearning.mvvm.model.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvvmModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MvvmModule module;

  /**
   * This is where the ApiService that the view-model factory wraps comes from; it is resolved on
   * each get call.
   */
  private final Provider<ApiService> apiServiceProvider;

  public MvvmModule_ProvideViewModelFactoryFactory(
      MvvmModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Throws if provideViewModelFactory returns null. MvvmModule always returns a new
    // AppViewModelFactory.
    return Preconditions.checkNotNull(
        module.provideViewModelFactory(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MvvmModule_ProvideViewModelFactoryFactory create(
      MvvmModule module, Provider<ApiService> apiServiceProvider) {
    return new MvvmModule_ProvideViewModelFactoryFactory(module, apiServiceProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      MvvmModule instance, ApiService apiService) {
    // Applies the same null rule as get to an ApiService supplied by the caller.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
