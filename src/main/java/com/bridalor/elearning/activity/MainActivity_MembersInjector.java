/*
 * Dagger members injector for MainActivity that sets its two package-visible @Inject fields from
 * the providers. The static per-field methods let a caller set either field on its own.
 */
package com.bridalor.elearning.activity;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ApiServiceImpl> apiServiceProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public MainActivity_MembersInjector(
      Provider<ApiServiceImpl> apiServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ApiServiceImpl> apiServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new MainActivity_MembersInjector(apiServiceProvider, sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The component's inject call runs this from initDagger, before initMvp reads apiService. Each
    // call asks the providers again.
    injectApiService(instance, apiServiceProvider.get());
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectApiService(MainActivity instance, ApiServiceImpl apiService) {
    instance.apiService = apiService;
  }

  public static void injectSharedPreference(
      MainActivity instance, SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
