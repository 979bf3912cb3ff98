/*
 * Fills SettingsFragment.spnLanguage from the view on construction and nulls it in unbind, which
 * succeeds once per binding.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

/**
 * Binds the language spinner from the inflated settings layout.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Fails with an exception naming spnLanguage if R.id.language_spinner is missing or is not a
    // Spinner.
    target.spnLanguage = Utils.findRequiredViewAsType(source, R.id.language_spinner, "field 'spnLanguage'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnLanguage = null;
  }
}
