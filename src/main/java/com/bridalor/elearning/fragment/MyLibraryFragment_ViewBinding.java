/*
 * Ties MyLibraryFragment to its layout by filling its list field and routing clicks on the
 * bookmark date view to onBookmarkDateToSort through a debouncing listener. The clicked view is
 * kept so that unbind can remove its listener and drop the fragment reference; unbind may run
 * once, and a second call throws.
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

public class MyLibraryFragment_ViewBinding implements Unbinder {
  private MyLibraryFragment target;

  private View view7f090134;

  @UiThread
  public MyLibraryFragment_ViewBinding(final MyLibraryFragment target, View source) {
    this.target = target;

    View view;
    target.rvMyLibrary = Utils.findRequiredViewAsType(source, R.id.rvMyLibrary, "field 'rvMyLibrary'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBookmarkDate, "method 'onBookmarkDateToSort'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkDateToSort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyLibrary = null;

    // Removing the listener stops the view from calling into the fragment after the bindings are
    // cleared.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
  }
}
