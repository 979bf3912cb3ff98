/*
 * Fills the four ButterKnife fields of ViewHolderCourse from the row view when ButterKnife.bind
 * runs, and nulls them on unbind.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ViewHolderCourse_ViewBinding implements Unbinder {
  private ViewHolderCourse target;

  @UiThread
  public ViewHolderCourse_ViewBinding(ViewHolderCourse target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has a different type, so a
    // layout without any of these four views fails at bind time.
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tvMedia, "field 'tvMedia'", TextView.class);
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
    target.tvLanguagesAvailable = Utils.findRequiredViewAsType(source, R.id.tvLanguagesAvailable, "field 'tvLanguagesAvailable'", TextView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderCourse target = this.target;
    // A second unbind fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedia = null;
    target.tvAttachment = null;
    target.tvLanguagesAvailable = null;
    target.ivFavourite = null;
  }
}
