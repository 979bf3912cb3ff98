/*
 * Wires ViewHolderMyLibrary's tvMyLibCourseTitle field to the TextView with that id inside the
 * row's source view when constructed, and clears the field on unbind, holding the holder in target
 * until then.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ViewHolderMyLibrary_ViewBinding implements Unbinder {
  private ViewHolderMyLibrary target;

  @UiThread
  public ViewHolderMyLibrary_ViewBinding(ViewHolderMyLibrary target, View source) {
    this.target = target;

    target.tvMyLibCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvMyLibCourseTitle, "field 'tvMyLibCourseTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMyLibrary target = this.target;
    // Clearing target first makes a second unbind find it null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyLibCourseTitle = null;
  }
}
