/*
 * Fills ViewHolderFeedback's two text views and rating bar from the row view on bind, and nulls
 * them on unbind.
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

public class ViewHolderFeedback_ViewBinding implements Unbinder {
  private ViewHolderFeedback target;

  @UiThread
  public ViewHolderFeedback_ViewBinding(ViewHolderFeedback target, View source) {
    this.target = target;

    // Throws if any of the three ids is missing under source or the view has a different type.
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
    target.tvRatingUsers = Utils.findRequiredViewAsType(source, R.id.tvRatingUsers, "field 'tvRatingUsers'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderFeedback target = this.target;
    // A repeat unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRating = null;
    target.tvRatingUsers = null;
    target.ratingBar = null;
  }
}
