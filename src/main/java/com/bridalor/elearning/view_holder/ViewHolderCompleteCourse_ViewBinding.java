/*
 * Fills ViewHolderCompleteCourse.clComplete from the source view when ButterKnife.bind runs, and
 * clears it again on unbind.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ViewHolderCompleteCourse_ViewBinding implements Unbinder {
  private ViewHolderCompleteCourse target;

  @UiThread
  public ViewHolderCompleteCourse_ViewBinding(ViewHolderCompleteCourse target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if that view is not a
    // ConstraintLayout.
    target.clComplete = Utils.findRequiredViewAsType(source, R.id.clComplete, "field 'clComplete'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderCompleteCourse target = this.target;
    // Because target is nulled below, a second unbind call fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clComplete = null;
  }
}
