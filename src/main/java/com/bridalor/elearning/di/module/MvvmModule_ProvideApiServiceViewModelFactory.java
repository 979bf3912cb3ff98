/*
 * Produces the ApiService binding by resolving a NetworkRepository, a SharedPreference and a
 * Context from their providers and passing them to MvvmModule.provideApiServiceViewModel. get
 * resolves all three providers each time it runs. The static proxy takes values the caller already
 * has. Both throw a NullPointerException with the fixed message if the module returns null, and
 * create only calls the constructor.
 */
package com.bridalor.elearning.di.module;

import android.content.Context;

import com.bridalor.elearning.mvvm.model.ApiService;
import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvvmModule_ProvideApiServiceViewModelFactory implements Factory<ApiService> {
  private final MvvmModule module;

  /**
   * Each provider is queried once per get call; sharing of the returned objects is decided by
   * their own bindings.
   */
  private final Provider<NetworkRepository> networkServiceProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<Context> contextProvider;

  public MvvmModule_ProvideApiServiceViewModelFactory(
      MvvmModule module,
      Provider<NetworkRepository> networkServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {
    // Arguments are resolved left to right (repository, preferences, context) before the module
    // method runs, so an exception from a provider means no ApiService is built.
    return Preconditions.checkNotNull(
        module.provideApiServiceViewModel(
            networkServiceProvider.get(), sharedPreferenceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MvvmModule_ProvideApiServiceViewModelFactory create(
      MvvmModule module,
      Provider<NetworkRepository> networkServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Context> contextProvider) {
    return new MvvmModule_ProvideApiServiceViewModelFactory(
        module, networkServiceProvider, sharedPreferenceProvider, contextProvider);
  }

  /**
   * Same null rule as get, for callers that already hold the three dependencies.
   */
  public static ApiService proxyProvideApiServiceViewModel(
      MvvmModule instance,
      NetworkRepository networkRepository,
      SharedPreference sharedPreference,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideApiServiceViewModel(networkRepository, sharedPreference, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
