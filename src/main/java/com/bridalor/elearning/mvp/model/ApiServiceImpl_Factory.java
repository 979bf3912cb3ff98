/*
 * Builds ApiServiceImpl instances for Dagger. The three providers are stored when the factory is
 * made, and each get() call asks every provider for its value at that moment. It passes the values
 * to the ApiServiceImpl constructor in the order network repository, shared preference, context.
 */
package com.bridalor.elearning.mvp.model;

import android.content.Context;

import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<Context> contextProvider;

  public ApiServiceImpl_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Context> contextProvider) {  
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiServiceImpl get() {  
    // The providers are read only when get() runs, not when the factory is built. Whether two
    // returned ApiServiceImpl objects share a dependency therefore depends on how that provider is
    // scoped.
    return new ApiServiceImpl(networkRepositoryProvider.get(), sharedPreferenceProvider.get(), contextProvider.get());
  }

  /**
   * A static route to the same result as the constructor; it only wraps the three given providers.
   */
  public static ApiServiceImpl_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Context> contextProvider) {  
    return new ApiServiceImpl_Factory(networkRepositoryProvider, sharedPreferenceProvider, contextProvider);
  }
}
