/*
 * Fills the three view fields of a ViewHolderAskQuestion from its row view when constructed, and
 * nulls them again in unbind, which may be called only once.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

/**
 * Binds the question field, the submit button and the title of the ask-a-question row.
 */
public class ViewHolderAskQuestion_ViewBinding implements Unbinder {
  private ViewHolderAskQuestion target;

  @UiThread
  public ViewHolderAskQuestion_ViewBinding(ViewHolderAskQuestion target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view is of another class, so a row
    // layout lacking any of these three ids fails here.
    target.edtQus = Utils.findRequiredViewAsType(source, R.id.edtQus, "field 'edtQus'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderAskQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtQus = null;
    target.btnSubmit = null;
    target.tvTitle = null;
  }
}
