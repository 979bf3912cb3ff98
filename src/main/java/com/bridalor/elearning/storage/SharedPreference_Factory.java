/*
 * Lets Dagger build SharedPreference: get() asks the provider for a SharedPreferences on each call
 * and wraps it in a new SharedPreference, so this factory caches no instance.
 */
package com.bridalor.elearning.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreference_Factory implements Factory<SharedPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreference_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreference get() {
    return new SharedPreference(sharedPreferencesProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider in a new factory.
   */
  public static SharedPreference_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreference_Factory(sharedPreferencesProvider);
  }
}
