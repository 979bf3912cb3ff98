/*
 * Dagger members injector for LoginActivity that sets the two package-visible @Inject fields
 * directly from its providers. injectMembers calls get on each provider once per injection, the
 * api service first and the preferences second. The static inject methods let a caller set one
 * field on its own.
 */
package com.bridalor.elearning.activity;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ApiServiceImpl> apiServiceProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public LoginActivity_MembersInjector(
      Provider<ApiServiceImpl> apiServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ApiServiceImpl> apiServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new LoginActivity_MembersInjector(apiServiceProvider, sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each injection asks the providers again, so whether two activities share one instance
    // depends on how the providers are scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectApiService(LoginActivity instance, ApiServiceImpl apiService) {
    instance.apiService = apiService;
  }

  public static void injectSharedPreference(
      LoginActivity instance, SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
