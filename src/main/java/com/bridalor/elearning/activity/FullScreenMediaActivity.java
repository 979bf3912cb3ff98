/*
 * Plays one content item's video full screen with ExoPlayer, with WebVTT subtitle sources merged
 * in, chosen by the track count and the languages selected in SharedPreference. onCreate takes the
 * start position from the intent's "seekTo" extra, or from saved state after recreation. The first
 * onResume finds the views, wires the exit button and builds the media source once. Every onResume
 * then creates a new player on that source, and onPause records the window and position before
 * releasing the player. Leaving through the button or back returns the current position to the
 * caller as a result with "fromFullScreen" set.
 */
package com.bridalor.elearning.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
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
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.bridalor.elearning.R;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.content_details.TextTrackDataList;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;

import javax.inject.Inject;

public class FullScreenMediaActivity extends AppCompatActivity {
    /**
     * Bundle keys used to carry the resume window, resume position and fullscreen flag across
     * activity recreation.
     */
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";

    private PlayerView mExoPlayerView;
    private ProgressBar progressBar;

    /**
     * The int default is 0, not C.INDEX_UNSET, so on a first start initExoPlayer still seeks, to
     * window 0 at mResumeSeekTo. Positions are in milliseconds, as ExoPlayer reports them.
     */
    private int mResumeWindow;
    private long mResumeSeekTo;

    private boolean mExoPlayerFullscreen = false;
    /**
     * First holds the video-only source. initMedia then replaces it with the merged
     * video-plus-subtitles source, which is reused by each player created in onResume.
     */
    private MediaSource mediaSource;
    private BandwidthMeter bandwidthMeter;
    private SimpleExoPlayer exoPlayer;
    @Inject
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_full_creen_media);

        ELearningApp app = (ELearningApp) getApplication();

        // Injection must finish before onResume, because initMedia reads sharedPreference through
        // getFilteredLanguages.
        app.getAppComponent().inject(this);

        // Defaults to 0 when the caller passed no position. Saved state, if present, overrides it
        // just below.
        mResumeSeekTo = getIntent().getLongExtra("seekTo", 0);

        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumeSeekTo = savedInstanceState.getLong(STATE_RESUME_POSITION);
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the values last captured by onPause, or the ones set in onCreate, so a recreated
        // activity resumes at the same place.
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outState.putLong(STATE_RESUME_POSITION, mResumeSeekTo);
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);

        super.onSaveInstanceState(outState);
    }

    private void handleScreenButton() {
        // The exit control is looked up inside the player's controller layout, so the ids
        // exo_fullscreen_icon and exo_fullscreen_button must exist in that layout.
        final PlaybackControlView controlView = mExoPlayerView.findViewById(R.id.exo_controller);
        final ImageView fullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        final FrameLayout fullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);

        // The activity is already full screen, so the button shows the exit icon, and tapping it
        // returns the position the same way back does.
        fullScreenIcon.setImageResource(R.drawable.exo_controls_fullscreen_exit);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // goBack sets the result and calls finish before the default back handling runs, so the
        // caller receives the current position.
        goBack();
        super.onBackPressed();
    }

    private void goBack() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("fromFullScreen", true);

        // Reads the live player, so this relies on onResume having created exoPlayer before the
        // user can press back or the button.
        returnIntent.putExtra("seekTo", exoPlayer.getCurrentPosition());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void initExoPlayer() {
        // Adaptive track selection uses the bandwidthMeter created in initMedia, so initMedia has
        // to have run at least once before this method.
        TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        final TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
        mExoPlayerView.setPlayer(exoPlayer);

        // C.INDEX_UNSET is ExoPlayer's marker for no window. Any other value, including the
        // initial 0, makes the player seek first.
        final boolean haveResumeWindow = mResumeWindow != C.INDEX_UNSET;
        exoPlayer.setPlayWhenReady(true);
        if (haveResumeWindow) {
            exoPlayer.seekTo(mResumeWindow, mResumeSeekTo);
        }
        // resetPosition is false whenever a seek was done, so prepare keeps the sought position
        // instead of starting from 0.
        exoPlayer.prepare(mediaSource, !haveResumeWindow, false);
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
            public void onPlayerStateChanged(boolean playWhenReady, final int playbackState) {
                // The progress bar shows only while buffering. INVISIBLE rather than GONE keeps
                // its space in the layout.
                if (playbackState == Player.STATE_BUFFERING) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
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
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mExoPlayerView is null only on the first resume of this instance, so views and the media
        // source are set up once. The player is rebuilt on every resume because onPause releases
        // it.
        if (mExoPlayerView == null) {
            mExoPlayerView = findViewById(R.id.exoplayer);
            progressBar = findViewById(R.id.progress_bar);
            handleScreenButton();
            initMedia();
        }
        initExoPlayer();
    }

    private void initMedia() {
        ContentDetails contentDetails = (ContentDetails) getIntent().getSerializableExtra("contentDetails");

        // The same meter is passed to the data source factory as its TransferListener, so it
        // measures the downloads that feed adaptive track selection.
        bandwidthMeter = new DefaultBandwidthMeter();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getString(R.string.app_name)), (TransferListener) bandwidthMeter);

        mediaSource = new ExtractorMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(contentDetails.getContentUrl()));

        ArrayList<MediaSource> subtitleSources = new ArrayList<>();

        if (contentDetails != null && contentDetails.getTextTrackDataList() != null) {
            ArrayList<TextTrackDataList> textTrackDataList = contentDetails.getTextTrackDataList();

            // With several tracks, the selected languages decide. Example: with tracks en and zh
            // and only English selected, the en track is added. With both selected, the track
            // matching the app language is added. With none selected, no subtitles are added.
            if (textTrackDataList.size() > 1) {
                ArrayList<String> filteredLangs = getFilteredLanguages();

                if (filteredLangs.size() > 1) {
                    // several languages selected: use the app language's track
                    for (TextTrackDataList textTrackData : contentDetails.getTextTrackDataList()) {
                        // Matching ignores case, and every track whose language matches is added,
                        // so duplicates in the list give several subtitle sources.
                        if (textTrackData.getLang().equalsIgnoreCase(getLanguage())) {
                            Format textFormat = Format.createTextSampleFormat(textTrackData.getLangLabel(),
                                    MimeTypes.TEXT_VTT, Format.NO_VALUE, textTrackData.getLang(), null);
                            MediaSource subtitleSource = new SingleSampleMediaSource(Uri.parse(textTrackData.getTextTrackUrl()),
                                    dataSourceFactory, textFormat, C.TIME_UNSET);
                            subtitleSources.add(subtitleSource);
                        }
                    }
                } else if (filteredLangs.size() == 1) {
                    for (TextTrackDataList textTrackData : contentDetails.getTextTrackDataList()) {
                        // With exactly one selected language, tracks are filtered by that language
                        // instead of the app language.
                        if (textTrackData.getLang().equalsIgnoreCase(filteredLangs.get(0))) {
                            Format textFormat = Format.createTextSampleFormat(textTrackData.getLangLabel(),
                                    MimeTypes.TEXT_VTT, Format.NO_VALUE, textTrackData.getLang(), null);
                            MediaSource subtitleSource = new SingleSampleMediaSource(Uri.parse(textTrackData.getTextTrackUrl()),
                                    dataSourceFactory, textFormat, C.TIME_UNSET);
                            subtitleSources.add(subtitleSource);
                        }
                    }
                }
            } else if (textTrackDataList.size() == 1) {
                // A single track is used whatever the preferences and app language are.
                Format textFormat = Format.createTextSampleFormat(textTrackDataList.get(0).getLangLabel(),
                        MimeTypes.TEXT_VTT, Format.NO_VALUE, textTrackDataList.get(0).getLang(), null);
                MediaSource subtitleSource = new SingleSampleMediaSource(Uri.parse(textTrackDataList.get(0).getTextTrackUrl()),
                        dataSourceFactory, textFormat, C.TIME_UNSET);
                subtitleSources.add(subtitleSource);
            }
        }

        // The video goes in at index 0, so the merged source lists the video first, followed by
        // any subtitles found.
        subtitleSources.add(0, mediaSource);

        // MergingMediaSource plays its sources side by side. With no subtitles it wraps only the
        // video.
        mediaSource =
                new MergingMediaSource(subtitleSources.toArray(new MediaSource[subtitleSources.size()]));

    }

    private String getLanguage() {
        // Returns the app's language code, which the multi-language branch compares with each
        // track's getLang value.
        return LocaleHelper.getLanguage(this);
    }

    @NonNull
    private ArrayList<String> getFilteredLanguages() {
        // Codes are added in a fixed order: en, zh, id, my. Only the list's size and, when it
        // holds one code, its first element affect subtitle choice.
        ArrayList<String> filteredLangs = new ArrayList<>();
        if (sharedPreference.getEnglishSelected()) {
            filteredLangs.add("en");
        }

        if (sharedPreference.getChineseSelected()) {
            filteredLangs.add("zh");
        }

        if (sharedPreference.getIndonesiaSelected()) {
            filteredLangs.add("id");
        }

        if (sharedPreference.getMalaySelected()) {
            filteredLangs.add("my");
        }

        return filteredLangs;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The window and content position are read before release, and the position is clamped at
        // 0. The released exoPlayer reference stays set until the next onResume replaces it with a
        // new player.
        if (mExoPlayerView != null && mExoPlayerView.getPlayer() != null) {
            mResumeWindow = mExoPlayerView.getPlayer().getCurrentWindowIndex();
            mResumeSeekTo = Math.max(0, mExoPlayerView.getPlayer().getContentPosition());

            exoPlayer.release();
        }
    }
}
