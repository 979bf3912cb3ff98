/*
 * Supplies the SharedPreferences binding by passing a Context from its provider to
 * StorageModule.provideSharedPref. get resolves the Context on every call, the static proxy takes
 * one directly, and both throw if the module returns null.
 */
package com.bridalor.elearning.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideSharedPrefFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved before provideSharedPref opens the "els-pref" file; a null result
    // fails here with the fixed message.
    return Preconditions.checkNotNull(
        module.provideSharedPref(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideSharedPrefFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideSharedPrefFactory(module, contextProvider);
  }

  /**
   * For callers that already hold a Context.
   */
  public static SharedPreferences proxyProvideSharedPref(
      StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPref(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
