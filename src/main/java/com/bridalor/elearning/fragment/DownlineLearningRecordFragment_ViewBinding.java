/*
 * Binds the fragment's RecyclerView field to the rvDownlineLearningRecord view in the given root
 * and clears it on unbind. The lookup requires that id to exist and be a RecyclerView. unbind
 * works once and throws on a second call, because the target reference is cleared first.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class DownlineLearningRecordFragment_ViewBinding implements Unbinder {
  private DownlineLearningRecordFragment target;

  @UiThread
  public DownlineLearningRecordFragment_ViewBinding(DownlineLearningRecordFragment target,
      View source) {
    this.target = target;

    target.rvDownlineLearningRecord = Utils.findRequiredViewAsType(source, R.id.rvDownlineLearningRecord, "field 'rvDownlineLearningRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownlineLearningRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the old view tree be collected while the fragment object itself
    // stays alive.
    target.rvDownlineLearningRecord = null;
  }
}
