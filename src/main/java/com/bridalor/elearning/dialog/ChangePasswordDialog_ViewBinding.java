/*
 * Binds ChangePasswordDialog's views. The constructor finds the two password EditTexts and the
 * update button in the inflated layout, stores the fields on the dialog and sends button clicks to
 * updatePassword through a debouncing listener. unbind clears those references and the click
 * listener; a second call throws IllegalStateException.
 */
package com.bridalor.elearning.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  private View btnUpdatePwdView;

  @UiThread
  public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // string names the field in that error.
    target.newPassEdt = Utils.findRequiredViewAsType(source, R.id.input_new_pwd, "field 'newPassEdt'", EditText.class);
    target.renewPassEdt = Utils.findRequiredViewAsType(source, R.id.input_renew_pwd, "field 'renewPassEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_pwd, "method 'updatePassword'");
    btnUpdatePwdView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap does not send two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind stops at the check above instead of using
    // the already cleared button reference.
    this.target = null;

    target.newPassEdt = null;
    target.renewPassEdt = null;

    btnUpdatePwdView.setOnClickListener(null);
    btnUpdatePwdView = null;
  }
}
