/*
 * Looks up six views in the inflated dialog layout and writes them into the dialog's fields when
 * constructed. unbind reverses this by nulling those same fields. The constructor has to run on
 * the UI thread after inflation. A binding can be unbound only once.
 */
package com.bridalor.elearning.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

/**
 * Binds the two buttons and the four language check boxes. The dialog sets their listeners itself.
 */
public class LanguageFilterDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private LanguageFilterDialog target;

  @UiThread
  public LanguageFilterDialog_ViewBinding(LanguageFilterDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.ok, "field 'btnOkay'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.no, "field 'btnNo'", Button.class);
    target.chkEnglish = Utils.findRequiredViewAsType(source, R.id.chkEnglish, "field 'chkEnglish'", CheckBox.class);
    target.chkChinese = Utils.findRequiredViewAsType(source, R.id.chkChinese, "field 'chkChinese'", CheckBox.class);
    target.chkIndo = Utils.findRequiredViewAsType(source, R.id.chkIndo, "field 'chkIndo'", CheckBox.class);
    target.chkMalay = Utils.findRequiredViewAsType(source, R.id.chkMalay, "field 'chkMalay'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageFilterDialog target = this.target;
    // A second unbind fails loudly, because the target reference was dropped on the first call and
    // there is nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the dialog no longer holds views from a layout it has finished
    // with.
    target.btnOkay = null;
    target.btnNo = null;
    target.chkEnglish = null;
    target.chkChinese = null;
    target.chkIndo = null;
    target.chkMalay = null;
  }
}
