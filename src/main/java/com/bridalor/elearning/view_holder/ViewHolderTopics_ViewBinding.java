/*
 * Binds the four views of a topic row to a ViewHolderTopics and nulls them again on unbind. The
 * lookups run in a different order from the field declarations, which does not matter since each
 * is independent.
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

public class ViewHolderTopics_ViewBinding implements Unbinder {
  private ViewHolderTopics target;

  @UiThread
  public ViewHolderTopics_ViewBinding(ViewHolderTopics target, View source) {
    this.target = target;

    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
    target.tvNewBadge = Utils.findRequiredViewAsType(source, R.id.tvNewBadge, "field 'tvNewBadge'", TextView.class);
    // Layout id ivCheck feeds the field ivCompleted, so renaming either side requires changing
    // this line with it.
    target.ivCompleted = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCompleted'", ImageView.class);
    target.tag270 = Utils.findRequiredViewAsType(source, R.id.tag270, "field 'tag270'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderTopics target = this.target;
    // unbind throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicName = null;
    target.tvNewBadge = null;
    target.ivCompleted = null;
    target.tag270 = null;
  }
}
