/*
 * Fills ViewHolderMyLearningRecord's two title views from the row view on bind, and clears them on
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

public class ViewHolderMyLearningRecord_ViewBinding implements Unbinder {
  private ViewHolderMyLearningRecord target;

  @UiThread
  public ViewHolderMyLearningRecord_ViewBinding(ViewHolderMyLearningRecord target, View source) {
    this.target = target;

    // Throws if either title id is missing under source or is not a TextView.
    target.tvMyLrCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvMyLrCourseTitle, "field 'tvMyLrCourseTitle'", TextView.class);
    target.tvMyLrContentTitle = Utils.findRequiredViewAsType(source, R.id.tvMyLrContentTitle, "field 'tvMyLrContentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMyLearningRecord target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyLrCourseTitle = null;
    target.tvMyLrContentTitle = null;
  }
}
