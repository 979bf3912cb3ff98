/*
 * Binds ViewHolderRelatedFiles' title TextView and the ll_files_layout container that bindView
 * fills, failing through ButterKnife's Utils if either view is missing or of another type. unbind
 * nulls both fields and throws if run a second time.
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

public class ViewHolderRelatedFiles_ViewBinding implements Unbinder {
  private ViewHolderRelatedFiles target;

  @UiThread
  public ViewHolderRelatedFiles_ViewBinding(ViewHolderRelatedFiles target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llFilesLayout = Utils.findRequiredViewAsType(source, R.id.ll_files_layout, "field 'llFilesLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderRelatedFiles target = this.target;
    // Clearing target before the fields is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llFilesLayout = null;
  }
}
