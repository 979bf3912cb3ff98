/*
 * Dagger members injector that sets FullScreenMediaActivity's package-visible sharedPreference
 * field from a Provider. injectMembers asks the provider for a value on each call, and the static
 * injectSharedPreference assigns a given value directly. It sits in the activity's package because
 * the field is not public.
 */
package com.bridalor.elearning.activity;

import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenMediaActivity_MembersInjector implements MembersInjector<FullScreenMediaActivity> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FullScreenMediaActivity_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FullScreenMediaActivity> create(Provider<SharedPreference> sharedPreferenceProvider) {
    return new FullScreenMediaActivity_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FullScreenMediaActivity instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FullScreenMediaActivity instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
