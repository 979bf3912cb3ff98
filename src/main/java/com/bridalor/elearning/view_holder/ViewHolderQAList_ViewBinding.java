/*
 * Binds the five TextViews of ViewHolderQAList (question, answer, asker name, date and like count)
 * to views of the same ids in the source view, each lookup failing through ButterKnife's Utils
 * when a view is missing or of another type. unbind nulls all five fields and may run only once.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ViewHolderQAList_ViewBinding implements Unbinder {
  private ViewHolderQAList target;

  @UiThread
  public ViewHolderQAList_ViewBinding(ViewHolderQAList target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderQAList target = this.target;
    // Target is checked and cleared before the fields, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvLike = null;
  }
}
