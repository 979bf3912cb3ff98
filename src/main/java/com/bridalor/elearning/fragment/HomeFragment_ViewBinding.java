/*
 * Wires HomeFragment's language spinner field and routes taps on the play image to
 * playSystemLeaderMessage and taps on the view-course button to onViewCoursesClicked. Both
 * clickable views are looked up as required, so a layout missing either id fails at bind time.
 * unbind clears the target first, so a second call throws, then nulls the spinner field and
 * detaches both click listeners.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the ivPlay listener.
   */
  private View view2131296415;

  /**
   * Kept so unbind can remove the btnViewCourse listener.
   */
  private View view2131296296;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // This local is reused for each clickable lookup, and the two fields keep the references for
    // unbind.
    View view;
    target.spnLanguage = Utils.findRequiredViewAsType(source, R.id.language_spinner, "field 'spnLanguage'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.ivPlay, "method 'playSystemLeaderMessage'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSystemLeaderMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewCourse, "method 'onViewCoursesClicked'");
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCoursesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnLanguage = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
  }
}
