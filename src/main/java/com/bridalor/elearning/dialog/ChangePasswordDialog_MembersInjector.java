/*
 * Fills the two @Inject fields of ChangePasswordDialog. injectMembers takes a SharedPreference and
 * an ApiServiceImpl from its providers and assigns them through the static setters, which write
 * the package-visible fields directly. The setters can also be called on their own with ready
 * instances. They do no null check, so a null argument leaves the field null.
 */
package com.bridalor.elearning.dialog;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordDialog_MembersInjector
    implements MembersInjector<ChangePasswordDialog> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<ApiServiceImpl> apiServiceProvider;

  public ChangePasswordDialog_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<ApiServiceImpl> apiServiceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ChangePasswordDialog> create(
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<ApiServiceImpl> apiServiceProvider) {
    return new ChangePasswordDialog_MembersInjector(sharedPreferenceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordDialog instance) {
    // Both providers are asked again on every injectMembers call, so each dialog instance receives
    // whatever its bindings hand out at that moment.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectSharedPreference(
      ChangePasswordDialog instance, SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }

  public static void injectApiService(ChangePasswordDialog instance, ApiServiceImpl apiService) {
    instance.apiService = apiService;
  }
}
