/*
 * Connects DetailFragment's fields to views in the given root and sends taps on the topics
 * bottom-sheet layout to the fragment's onClickTopic, and unbind undoes all of it. The constructor
 * needs a view tree that holds all three ids, or the required-view lookups fail. unbind works only
 * once: it clears target first, so a second call throws.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296554;

  @UiThread
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    target.childFragmentLayout = Utils.findRequiredViewAsType(source, R.id.media_detail_child_fragment_container, "field 'childFragmentLayout'", FrameLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topicsBottomSheetLayout, "method 'onClickTopic'");
    view2131296554 = view;
    // The debouncing listener drops taps that arrive in quick succession, so onClickTopic does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    // Clearing target before nulling the fields makes unbind one-shot; a repeated call throws
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childFragmentLayout = null;
    target.tvEmpty = null;

    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
