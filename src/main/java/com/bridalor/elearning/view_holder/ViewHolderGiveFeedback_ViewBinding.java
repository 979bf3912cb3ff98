/*
 * Fills ViewHolderGiveFeedback's title and rating bar from the row view on bind, and clears both
 * on unbind.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ViewHolderGiveFeedback_ViewBinding implements Unbinder {
  private ViewHolderGiveFeedback target;

  @UiThread
  public ViewHolderGiveFeedback_ViewBinding(ViewHolderGiveFeedback target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The field rateRatingBar is looked up by the id ratingBar; the field name and the id differ.
    target.rateRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'rateRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderGiveFeedback target = this.target;
    // Calling unbind a second time fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rateRatingBar = null;
  }
}
