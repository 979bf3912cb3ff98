/*
 * Wires a search-result row's views into the fields of a ViewHolderSearchResult and later releases
 * them. The constructor looks up seven views by id in the row's root view and assigns each to the
 * holder; unbind nulls the same seven fields and may run only once per binding.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.bridalor.elearning.R;

public class ViewHolderSearchResult_ViewBinding implements Unbinder {
  private ViewHolderSearchResult target;

  @UiThread
  public ViewHolderSearchResult_ViewBinding(ViewHolderSearchResult target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // from the layout or the view has another type, so a layout edit fails at bind time rather
    // than as a later null.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.resultPreviewWebView = Utils.findRequiredViewAsType(source, R.id.wbContent, "field 'resultPreviewWebView'", WebView.class);
    target.tvAvailableIn = Utils.findRequiredViewAsType(source, R.id.tvAvailableIn, "field 'tvAvailableIn'", TextView.class);
    target.flexBoxAvailableInItems = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexBoxAvailableInItems'", FlexboxLayout.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tvTags, "field 'tvTags'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderSearchResult target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.resultPreviewWebView = null;
    target.tvAvailableIn = null;
    target.flexBoxAvailableInItems = null;
    target.tvTags = null;
    target.tvTitle = null;
    target.parentLayout = null;
  }
}
