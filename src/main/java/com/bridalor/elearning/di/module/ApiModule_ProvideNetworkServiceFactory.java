/*
 * Supplies a NetworkRepository by handing the Retrofit instance from its provider to
 * ApiModule.provideNetworkService. get resolves Retrofit on each call, the static proxy accepts
 * one directly, and both throw if the module returns null.
 */
package com.bridalor.elearning.di.module;

import com.bridalor.elearning.network.repo.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNetworkServiceFactory
    implements Factory<NetworkRepository> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNetworkServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkRepository get() {
    // A null from provideNetworkService shows up here as a NullPointerException, not later where
    // the repository is used.
    return Preconditions.checkNotNull(
        module.provideNetworkService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideNetworkServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNetworkServiceFactory(module, retrofitProvider);
  }

  /**
   * Skips the provider for callers that already have a Retrofit instance.
   */
  public static NetworkRepository proxyProvideNetworkService(
      ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNetworkService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
