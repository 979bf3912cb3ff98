/*
 * Binds ViewHolderMyRatingRecord's tvMyContentTitle to the view of that id in the source view,
 * failing through ButterKnife's Utils if it is missing or not a TextView, and nulls the field on
 * unbind.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ViewHolderMyRatingRecord_ViewBinding implements Unbinder {
  private ViewHolderMyRatingRecord target;

  @UiThread
  public ViewHolderMyRatingRecord_ViewBinding(ViewHolderMyRatingRecord target, View source) {
    this.target = target;

    target.tvMyContentTitle = Utils.findRequiredViewAsType(source, R.id.tvMyContentTitle, "field 'tvMyContentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMyRatingRecord target = this.target;
    // Target is cleared before the field, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyContentTitle = null;
  }
}
