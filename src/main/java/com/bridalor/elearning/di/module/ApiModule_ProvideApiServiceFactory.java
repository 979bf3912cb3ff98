/*
 * Builds an ApiServiceImpl by passing a NetworkRepository, a SharedPreference and a Context to
 * ApiModule.provideApiService. The instance method get asks all three providers for a value on
 * every call. The static proxy instead takes values the caller already holds. Both paths throw a
 * NullPointerException with the fixed message if the module returns null, and create is a shortcut
 * for the constructor.
 */
package com.bridalor.elearning.di.module;

import android.content.Context;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiServiceImpl> {
  private final ApiModule module;

  /**
   * Each provider is asked once per get call; whether it returns a shared or a new object depends
   * on its own binding.
   */
  private final Provider<NetworkRepository> networkServiceProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideApiServiceFactory(
      ApiModule module,
      Provider<NetworkRepository> networkServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiServiceImpl get() {
    // Java evaluates the arguments left to right, so network, preferences and context are resolved
    // in that order before provideApiService runs; an exception from any provider stops the module
    // method from being called.
    return Preconditions.checkNotNull(
        module.provideApiService(
            networkServiceProvider.get(), sharedPreferenceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideApiServiceFactory create(
      ApiModule module,
      Provider<NetworkRepository> networkServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideApiServiceFactory(
        module, networkServiceProvider, sharedPreferenceProvider, contextProvider);
  }

  /**
   * For callers that already hold the three dependencies; it applies the same null rule as get.
   */
  public static ApiServiceImpl proxyProvideApiService(
      ApiModule instance,
      NetworkRepository networkService,
      SharedPreference sharedPreference,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideApiService(networkService, sharedPreference, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
