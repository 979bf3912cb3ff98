/*
 * Binds ArticleFragment's four view fields by id to views in the inflated layout and clears them
 * again in unbind. Each lookup throws if the id is missing or the view has another type, and the
 * message names the field. unbind may run only once: it drops the target first, so a second call
 * throws IllegalStateException, and afterwards the fragment's view fields are null.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  @UiThread
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.ivComplete, "field 'ivComplete'", ImageView.class);
    target.rvContents = Utils.findRequiredViewAsType(source, R.id.rvContents, "field 'rvContents'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.ivComplete = null;
    target.rvContents = null;
  }
}
