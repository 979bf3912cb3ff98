package com.bridalor.elearning.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Builds the HTTP Cache from the Application, which is fetched from its provider on every get()
 * call.
 */
public final class ApiModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideHttpCacheFactory(
      ApiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // A null from provideHttpCache throws here with the message below.
    return Preconditions.checkNotNull(
        module.provideHttpCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideHttpCacheFactory create(
      ApiModule module, Provider<Application> applicationProvider) {
    return new ApiModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /**
   * Direct-call variant with the same null check, for a caller holding an Application.
   */
  public static Cache proxyProvideHttpCache(ApiModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
