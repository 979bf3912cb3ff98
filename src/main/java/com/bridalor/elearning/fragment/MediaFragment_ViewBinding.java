/*
 * ButterKnife binding for MediaFragment: the constructor finds eight views by id in the inflated
 * layout, checks that each is present and of the expected type, and stores it in the fragment's
 * matching field, and unbind clears those same fields. The fields must stay package-visible and
 * their ids must exist in the layout, or binding fails with the field's description.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bridalor.elearning.R;

public class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  /**
   * Runs on the UI thread; a missing id or a wrong view type fails here, naming the field in the
   * message.
   */
  @UiThread
  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'mExoPlayerView'", PlayerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.ivComplete, "field 'ivComplete'", ImageView.class);
    target.mFullScreenButton = Utils.findRequiredViewAsType(source, R.id.exo_fullscreen_button, "field 'mFullScreenButton'", FrameLayout.class);
    target.mainMediaLayout = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'mainMediaLayout'", FrameLayout.class);
    target.mFullScreenIcon = Utils.findRequiredViewAsType(source, R.id.exo_fullscreen_icon, "field 'mFullScreenIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvContents = Utils.findRequiredViewAsType(source, R.id.rvContents, "field 'rvContents'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFragment target = this.target;
    // A second unbind throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so later access to a view from the
    // fragment finds null.
    target.mExoPlayerView = null;
    target.tvTitle = null;
    target.ivComplete = null;
    target.mFullScreenButton = null;
    target.mainMediaLayout = null;
    target.mFullScreenIcon = null;
    target.progressBar = null;
    target.rvContents = null;
  }
}
