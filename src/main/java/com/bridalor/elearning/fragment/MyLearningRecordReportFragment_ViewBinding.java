/*
 * Connects MyLearningRecordReportFragment to its inflated layout: the constructor looks up the
 * record list and stores it in the fragment, and routes clicks on the course title view to
 * onCourseTitleToSort through a debouncing listener. unbind reverses this once, clearing the
 * fragment's field and the click listener.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class MyLearningRecordReportFragment_ViewBinding implements Unbinder {
  private MyLearningRecordReportFragment target;

  private View view7f090138;

  @UiThread
  public MyLearningRecordReportFragment_ViewBinding(final MyLearningRecordReportFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvMyLearningRecord = Utils.findRequiredViewAsType(source, R.id.rvMyLearningRecord, "field 'rvMyLearningRecord'", RecyclerView.class);
    // Required lookups fail when the id is absent from the layout, so the course title view must
    // exist in the layout that was inflated.
    view = Utils.findRequiredView(source, R.id.tvCourseTitle, "method 'onCourseTitleToSort'");
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCourseTitleToSort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLearningRecordReportFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyLearningRecord = null;

    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
