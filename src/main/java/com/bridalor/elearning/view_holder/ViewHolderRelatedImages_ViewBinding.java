/*
 * Binds ViewHolderRelatedImages' tvTitle and the llImage container that holds the label groups,
 * each found in the source view through ButterKnife's Utils, which fails on a missing or mistyped
 * view. unbind nulls both fields.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ViewHolderRelatedImages_ViewBinding implements Unbinder {
  private ViewHolderRelatedImages target;

  @UiThread
  public ViewHolderRelatedImages_ViewBinding(ViewHolderRelatedImages target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderRelatedImages target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llImage = null;
  }
}
