/*
 * Keeps one shared ExoPlayer and plays a video, with optional WebVTT subtitle tracks, in a
 * PlayerView. initPlayer is the entry point: it builds a merged media source from the video uri
 * and the chosen subtitle files, then creates the player, attaches it to the view and prepares it.
 * The singleton keeps the player, source, bandwidth meter and current uri between calls, so the
 * same uri is not rebuilt while a player is live. goToBackground and goToForeground pause and
 * restore the play state, and releaseVideoPlayer frees the player.
 */
package com.bridalor.elearning.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.bridalor.elearning.R;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.content_details.TextTrackDataList;

import java.util.ArrayList;

public class PlayerHelper {
  private SimpleExoPlayer exoPlayer;
  private MediaSource mediaSource;
  /**
   * Play-when-ready flag saved by goToBackground and restored by goToForeground; it is false until
   * the first background call.
   */
  private boolean isPlayerPlaying;
  /**
   * Shared by the data source factory built in initMediaSource and the adaptive track selector
   * built in initExoPlayer, so initMediaSource must run first.
   */
  private BandwidthMeter bandwidthMeter;
  /**
   * Uri of the current media, compared in initPlayer so the same video is not rebuilt.
   */
  private String playerUri;

  private static PlayerHelper instance;

  /**
   * Creates the one shared instance on the first call; later calls return that same object and the
   * player state it holds.
   */
  public static PlayerHelper getInstance() {
    if (instance == null) {
      instance = new PlayerHelper();
    }
    return instance;
  }

  private PlayerHelper() {
  }

  /**
   * Does nothing if context, uri or view is null. A new media source and player are built only for
   * a new uri or after a release; the same uri with a live player keeps the current playback. A
   * player still live for an earlier uri is released first.
   */
  public void initPlayer(Context context, PlayerView playerView, String uri, ContentDetails contentDetails, ArrayList<String> userSelectedLanguages) {
    if (context == null || uri == null || playerView == null) {
      return;
    }

    // Example: a second call with "a.mp4" while the player is live does nothing; switching to
    // "b.mp4" releases the old player and builds a new source and player.
    if (!uri.equals(playerUri) || exoPlayer == null) {
      playerUri = uri;
      // The old player is released before the exoPlayer field is overwritten by initExoPlayer.
      releaseVideoPlayer();
      // Must run before initExoPlayer, which reads the mediaSource and bandwidthMeter fields set
      // here.
      initMediaSource(context, contentDetails, playerUri, userSelectedLanguages);
      initExoPlayer(context, playerView, null);
    }
  }

  /**
   * Builds a MediaSource from the given uri.
   * MediaSource consists all the additional features of ExoPlayer
   * such as Subtitles, different audio tracks, another videos etc.
   */
  private void initMediaSource(Context context, ContentDetails contentDetails, String uri, ArrayList<String> userSelectedLanguages) {
    // A new meter for each source; the factory below reports its transfers to it, and the adaptive
    // track selector reads the measured bandwidth from it.
    bandwidthMeter = new DefaultBandwidthMeter();

    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)),
        (TransferListener) bandwidthMeter);

    ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(uri));

    ArrayList<MediaSource> mediaSources = new ArrayList<>();

    // Subtitle choice: several tracks and several user languages adds only the tracks matching the
    // app locale; several tracks and exactly one user language adds only the tracks matching that
    // language; exactly one track is added whatever its language. With no tracks, or several
    // tracks and an empty language list, only the video plays. userSelectedLanguages is read only
    // when there are two or more tracks.
    if (contentDetails != null) {
      if (contentDetails.getTextTrackDataList() != null) {
        ArrayList<TextTrackDataList> textTrackDataList = contentDetails.getTextTrackDataList();
        if (textTrackDataList.size() > 1) {
          if (userSelectedLanguages.size() > 1) {
            for (TextTrackDataList textData : contentDetails.getTextTrackDataList()) {
              // Example: app locale "en" with tracks en and zh adds only the en track. Matching
              // ignores case, and each track with a matching code is added.
              if (textData.getLang().equalsIgnoreCase(getLanguage(context))) {
                // The track is declared as WebVTT, with the label as its id and the code as its
                // language.
                Format textFormat = Format.createTextSampleFormat(textData.getLangLabel(), MimeTypes.TEXT_VTT, Format.NO_VALUE, textData.getLang(), null);

                // C.TIME_UNSET leaves the duration unknown; the whole subtitle file is loaded as
                // one sample.
                MediaSource textMediaSource = new SingleSampleMediaSource(Uri.parse(textData.getTextTrackUrl()), dataSourceFactory, textFormat, C.TIME_UNSET);

                mediaSources.add(textMediaSource);
              }
            }
          } else if (userSelectedLanguages.size() == 1) {
            for (TextTrackDataList textData : contentDetails.getTextTrackDataList()) {
              if (textData.getLang().equalsIgnoreCase(userSelectedLanguages.get(0))) {
                Format textFormat = Format.createTextSampleFormat(textData.getLangLabel(), MimeTypes.TEXT_VTT, Format.NO_VALUE, textData.getLang(), null);

                MediaSource textMediaSource = new SingleSampleMediaSource(Uri.parse(textData.getTextTrackUrl()), dataSourceFactory, textFormat, C.TIME_UNSET);

                mediaSources.add(textMediaSource);
              }
            }
          }
        } else if (textTrackDataList.size() == 1) {
          Format textFormat = Format.createTextSampleFormat(textTrackDataList.get(0).getLangLabel(), MimeTypes.TEXT_VTT, Format.NO_VALUE, textTrackDataList.get(0).getLang(),
                                                            null);

          MediaSource textMediaSource = new SingleSampleMediaSource(Uri.parse(textTrackDataList.get(0).getTextTrackUrl()), dataSourceFactory, textFormat, C.TIME_UNSET);

          mediaSources.add(textMediaSource);
        }
      }
    }

    // The video is inserted at index 0 after the subtitles are collected, so it is the merged
    // source's first source, which gives the timeline.
    mediaSources.add(0, videoSource);
    mediaSource = new MergingMediaSource(mediaSources.toArray(new MediaSource[mediaSources.size()]));
  }

  private String getLanguage(Context context) {
    return LocaleHelper.getLanguage(context);
  }

  /**
   * playWhenReady is set before prepare, so playback starts as soon as enough data is buffered.
   */
  private void initExoPlayer(Context context, PlayerView playerView, ProgressBar progressBar) {
    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

    DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

    DefaultLoadControl loadControl = new DefaultLoadControl();

    exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(context), trackSelector, loadControl);

    playerView.setPlayer(exoPlayer);
    exoPlayer.setPlayWhenReady(true);
    exoPlayer.clearVideoSurface();
    // The cast throws ClassCastException if the PlayerView's video surface is not a SurfaceView.
    exoPlayer.setVideoSurfaceView((SurfaceView) playerView.getVideoSurfaceView());
    // On a newly created player the current position is 0, so this seeks to 1 ms before prepare.
    exoPlayer.seekTo(exoPlayer.getCurrentPosition() + 1);

    exoPlayer.prepare(mediaSource);

    exoPlayer.addListener(new Player.EventListener() {
      @Override
      public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

      }

      @Override
      public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

      }

      @Override
      public void onLoadingChanged(boolean isLoading) {

      }

      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

      }

      @Override
      public void onPositionDiscontinuity(int reason) {

      }

      @Override
      public void onRepeatModeChanged(int repeatMode) {

      }

      @Override
      public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

      }

      @Override
      public void onPlayerError(ExoPlaybackException error) {

      }

      @Override
      public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

      }

      @Override
      public void onSeekProcessed() {

      }
    });

  }

  /**
   * The field is nulled even when no player existed, so initPlayer's null check forces a rebuild,
   * and a second call does nothing.
   */
  public void releaseVideoPlayer() {
    if (exoPlayer != null) {
      exoPlayer.release();
    }
    exoPlayer = null;
  }

  public void goToBackground() {
    if (exoPlayer != null) {
      // Saves the requested state so goToForeground leaves a paused video paused instead of
      // starting it.
      isPlayerPlaying = exoPlayer.getPlayWhenReady();
      exoPlayer.setPlayWhenReady(false);
    }
  }

  public void goToForeground() {
    if (exoPlayer != null) {
      // Without an earlier goToBackground, isPlayerPlaying is false and this pauses playback.
      exoPlayer.setPlayWhenReady(isPlayerPlaying);
    }
  }
}
