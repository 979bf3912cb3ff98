/*
 * Wires a ReportViewpagerFragment's pager and tab strip: the constructor stores the views found by
 * id in the fragment's fields, and unbind sets them back to null so the fragment no longer
 * references them.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

/**
 * Binds the report pager and its tab strip from the inflated layout.
 */
public class ReportViewpagerFragment_ViewBinding implements Unbinder {
  private ReportViewpagerFragment target;

  @UiThread
  public ReportViewpagerFragment_ViewBinding(ReportViewpagerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportViewpagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above instead of
    // running twice.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
