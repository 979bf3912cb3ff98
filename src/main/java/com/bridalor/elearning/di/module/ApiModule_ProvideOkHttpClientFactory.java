package com.bridalor.elearning.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient around the Cache, which is fetched from its provider on every get()
 * call.
 */
public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null from provideOkHttpClient throws here with the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      ApiModule module, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  /**
   * Direct-call variant with the same null check, for a caller holding a Cache.
   */
  public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance, Cache cache) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
