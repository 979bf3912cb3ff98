/*
 * Assigns the tag row's title, flex container and root layout to a ViewHolderTags by id, and
 * clears those three fields in unbind.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.bridalor.elearning.R;

public class ViewHolderTags_ViewBinding implements Unbinder {
  private ViewHolderTags target;

  @UiThread
  public ViewHolderTags_ViewBinding(ViewHolderTags target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The field name differs from the layout id; the quoted text names the field, so a failed
    // lookup reports which holder field lacked its view.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexboxLayout'", FlexboxLayout.class);
    target.rootTagView = Utils.findRequiredViewAsType(source, R.id.rootTagView, "field 'rootTagView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderTags target = this.target;
    // Clearing target first makes any repeated unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flexboxLayout = null;
    target.rootTagView = null;
  }
}
