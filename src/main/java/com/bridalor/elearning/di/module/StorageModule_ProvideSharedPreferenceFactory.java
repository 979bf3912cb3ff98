/*
 * Supplies the SharedPreference helper by passing the SharedPreferences object from its provider
 * to StorageModule.provideSharedPreference. get resolves that object on each call, the static
 * proxy accepts one directly, and both reject a null result with a NullPointerException.
 */
package com.bridalor.elearning.di.module;

import android.content.SharedPreferences;

import com.bridalor.elearning.storage.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSharedPreferenceFactory
    implements Factory<SharedPreference> {
  private final StorageModule module;

  /**
   * This provider yields the SharedPreferences file that the helper wraps, which StorageModule
   * opens as "els-pref".
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageModule_ProvideSharedPreferenceFactory(
      StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreference get() {
    // A null from provideSharedPreference throws here. StorageModule always returns a new
    // wrapper.
    return Preconditions.checkNotNull(
        module.provideSharedPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideSharedPreferenceFactory create(
      StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageModule_ProvideSharedPreferenceFactory(module, sharedPreferencesProvider);
  }

  /**
   * Skips the provider for callers that already have a SharedPreferences object, and applies the
   * same null check.
   */
  public static SharedPreference proxyProvideSharedPreference(
      StorageModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreference(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
