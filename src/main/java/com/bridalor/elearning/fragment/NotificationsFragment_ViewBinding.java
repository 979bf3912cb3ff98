/*
 * The constructor looks up each view by id in the given source and writes it into the fragment's
 * field; unbind clears those fields again and may run only once per binding.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

/**
 * Binds the notification list and its empty-state text from the inflated layout.
 */
public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another class; the quoted text names the field
    // in that message.
    target.notificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationsListRv, "field 'notificationsRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind, after target was cleared below, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsRecyclerView = null;
    target.tvEmpty = null;
  }
}
