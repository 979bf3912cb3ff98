/*
 * Dagger factory for ApiService. It holds one provider per constructor argument and builds the
 * service only when asked.
 */
package com.bridalor.elearning.mvvm.model;

import android.content.Context;

import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<Context> contextProvider;

  public ApiService_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Context> contextProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Asks each provider for a value on every call and passes the three values to the constructor,
   * so each get() returns a new ApiService.
   */
  @Override
  public ApiService get() {
    return new ApiService(
        networkRepositoryProvider.get(), sharedPreferenceProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the given providers without calling them; no provider is used until get() runs.
   */
  public static ApiService_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Context> contextProvider) {
    return new ApiService_Factory(
        networkRepositoryProvider, sharedPreferenceProvider, contextProvider);
  }
}
