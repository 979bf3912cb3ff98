/*
 * Dagger members injector for MediaFragment: it holds one provider per injected field, and on each
 * injectMembers call it takes a fresh value from each provider and assigns it straight to the
 * fragment's package-visible fields.
 */
package com.bridalor.elearning.fragment;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {
  private final Provider<ApiServiceImpl> apiServiceProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public MediaFragment_MembersInjector(
      Provider<ApiServiceImpl> apiServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<MediaFragment> create(
      Provider<ApiServiceImpl> apiServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new MediaFragment_MembersInjector(apiServiceProvider, sharedPreferenceProvider);
  }

  /**
   * Writes apiService before sharedPreference; both fields must stay non-private so that this
   * class can assign them.
   */
  @Override
  public void injectMembers(MediaFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  /**
   * These static helpers set one field from a given value without going through the providers.
   */
  public static void injectApiService(MediaFragment instance, ApiServiceImpl apiService) {
    instance.apiService = apiService;
  }

  public static void injectSharedPreference(MediaFragment instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
