/*
 * Fills LanguageFilterDialog's single @Inject field. injectMembers asks its provider for a
 * SharedPreference, and the static injectSharedPreference assigns it directly to the
 * package-visible field. The dialog's init reads this field, so injection has to happen before the
 * views are bound.
 */
package com.bridalor.elearning.dialog;

import com.bridalor.elearning.storage.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageFilterDialog_MembersInjector
    implements MembersInjector<LanguageFilterDialog> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public LanguageFilterDialog_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<LanguageFilterDialog> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new LanguageFilterDialog_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(LanguageFilterDialog instance) {
    // The provider is queried once per dialog instance; whether dialogs share one helper depends
    // on its binding.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(
      LanguageFilterDialog instance, SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
