/*
 * Shows one course content item: a video player with optional subtitles, its title and completion
 * mark, and a list of actions whose results come back through the MediaFragmentView callbacks.
 * Content details arrive in the fragment arguments, and onResume hands them to
 * onContentDetailsFetched, which stores the stream URL and builds the player through
 * playerRestore. Each onPause saves the window and position and releases the player, and the next
 * onResume rebuilds it and seeks back, so the position lives in fields rather than in the player.
 * Fullscreen playback runs in a separate activity that returns its position through
 * onActivityResult. User actions from the list adapter go to the presenter, and each success
 * callback patches the adapter's ContentDetails and refreshes the list.
 */
package com.bridalor.elearning.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.FullScreenMediaActivity;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.MediaRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.listener.OnAskQuestion;
import com.bridalor.elearning.listener.OnCompleteCoursePressed;
import com.bridalor.elearning.listener.OnQuestionLiked;
import com.bridalor.elearning.listener.OnRateContent;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.content_details.TextTrackDataList;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.MediaDetailFragmentPresenterImpl;
import com.bridalor.elearning.mvp.presenter.MediaFragmentPresenter;
import com.bridalor.elearning.mvp.view.MediaFragmentView;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The four listener interfaces let the adapter, registered through setListeners(this), call back
 * with questions, likes, ratings and completion, while the presenter reports results through the
 * MediaFragmentView methods.
 */
public class MediaFragment extends Fragment implements MediaFragmentView, OnAskQuestion, OnCompleteCoursePressed,
        OnQuestionLiked, OnRateContent {

    /**
     * Request code for the fullscreen activity; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int OPEN_IN_FULL_SCREEN = 100;
    @BindView(R.id.exoplayer)
    PlayerView mExoPlayerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivComplete)
    ImageView ivComplete;
    @BindView(R.id.exo_fullscreen_button)
    FrameLayout mFullScreenButton;
    @BindView(R.id.main_media_frame)
    FrameLayout mainMediaLayout;
    @BindView(R.id.exo_fullscreen_icon)
    ImageView mFullScreenIcon;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rvContents)
    RecyclerView rvContents;

    private MainActivity mainActivity;
    private MediaRvAdapter mediaRvAdapter;
    /**
     * Bundle keys shared by onSaveInstanceState and restoreState, so both must use the same three
     * strings.
     */
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    @Inject
    SharedPreference sharedPreference;
    @Inject
    ApiServiceImpl apiService;

    private SimpleExoPlayer exoPlayer;
    private BandwidthMeter bandwidthMeter;
    /**
     * Set only from saved state in this class; when true, playerRestore reopens fullscreen right
     * after building the player, and the fullscreen button ignores clicks.
     */
    private boolean isExoPlayerInFullscreen = false;
    /**
     * Resume point written by pauseExoPlayer, restoreState and onActivityResult and read by
     * initExoPlayer; mResumeWindow starts at 0, not C.INDEX_UNSET, so even the first build seeks,
     * to window 0 at position 0.
     */
    private int mResumeWindow;
    private long mResumeSeekTo;
    /**
     * Built by initMediaSource and consumed by prepare in initExoPlayer; it is rebuilt on every
     * resume.
     */
    private MediaSource mediaSource;
    /**
     * Null until onContentDetailsFetched stores the content URL; onResume uses its emptiness to
     * choose between rebuilding the player and loading the details from the arguments.
     */
    private String mediaSourceUrl = null;
    private long contentId = 0;
    private boolean fromFullScreen = false;
    private MediaFragmentPresenter mediaFragmentPresenter;
    private ContentDetails contentDetails = null;
    ProgressDialog progressDialog;
    /**
     * Rating the user just sent, kept until onRateContent folds it into the average.
     */
    private float ratingValue;
    private int adapterPosition = 0;

    public MediaFragment() {

    }

    /**
     * mainActivity is set only when the host is a MainActivity; initDagger, the layout manager,
     * the dialogs and every toast dereference it later.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.media_fragment, container, false);
        // Bundle.getLong gives 0 when the "contentId" key is missing, and that id goes into every
        // presenter request.
        initData();
        initView(v);
        // Injection must come before initMvp, which hands the injected apiService to the
        // presenter.
        initDagger();
        initMvp();
        // It runs last so the restored resume position overrides the defaults before onResume
        // builds the player.
        restoreState(savedInstanceState);
        return v;
    }

    /**
     * Only a recreated fragment has saved state; a fresh one keeps the field defaults.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumeSeekTo = savedInstanceState.getLong(STATE_RESUME_POSITION);
            isExoPlayerInFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN);
        }
    }

    private void initData() {
        contentId = getArguments().getLong("contentId");
    }

    /**
     * The presenter reports back through this fragment as its MediaFragmentView.
     */
    private void initMvp() {
        mediaFragmentPresenter = new MediaDetailFragmentPresenterImpl(this, apiService);
    }

    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    /**
     * Until a non-empty content URL has been stored, each resume loads the details from the
     * arguments; afterwards it just rebuilds the player released in onPause. The else path needs a
     * Serializable ContentDetails under "contentDetails", since onContentDetailsFetched reads its
     * fields directly.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mediaSourceUrl)) {
            playerRestore();
        } else {
            initData();
            onContentDetailsFetched((ContentDetails) getArguments().getSerializable("contentDetails"));
        }
    }

    /**
     * Media must be built first: initMediaSource creates the bandwidth meter that the track
     * selection factory reads and the mediaSource that prepare consumes. Fullscreen opens only
     * after the player exists, because openFullscreen reads its position.
     */
    private void playerRestore() {
        initExoMedia();
        initExoPlayer();
        if (isExoPlayerInFullscreen) {
            openFullscreen();
        }
    }

    /**
     * Saves the fields, not the live player, so the values are those last recorded by
     * pauseExoPlayer, restoreState or onActivityResult.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outState.putLong(STATE_RESUME_POSITION, mResumeSeekTo);
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, isExoPlayerInFullscreen);
        super.onSaveInstanceState(outState);
    }

    private void initView(View v) {
        ButterKnife.bind(this, v);
        // A LinearLayoutManager built from a context lays the list out vertically.
        rvContents.setLayoutManager(new LinearLayoutManager(mainActivity));
    }


    private void initExoMedia() {
        initFullscreenButton();
        initMediaSource(mediaSourceUrl);
    }

    /**
     * Builds a new player with adaptive track selection, attaches it to the view and starts
     * playback once it is ready. Seeking before prepare with resetPosition false keeps the seek:
     * after a pause at 42000 ms in window 0, the new player starts at window 0, 42000 ms instead
     * of the beginning.
     */
    private void initExoPlayer() {
        final TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        final TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();
        exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mainActivity), trackSelector, loadControl);
        mExoPlayerView.setPlayer(exoPlayer);
        exoPlayer.setPlayWhenReady(true);
        // True whenever the stored window is set, including its default 0; prepare resets the
        // position only when no resume point exists.
        boolean hasResumePosition = mResumeWindow != C.INDEX_UNSET;
        if (hasResumePosition) {
            Log.e("MediaDebug", "seek to" + mResumeSeekTo);
            exoPlayer.seekTo(mResumeWindow, mResumeSeekTo);
        }
        exoPlayer.prepare(mediaSource, !hasResumePosition, false);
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
                // The spinner shows only while buffering; INVISIBLE keeps its layout space in the
                // other states.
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

    /**
     * Merges the video with the chosen subtitle tracks into one source. The bandwidth meter is
     * shared: the data source factory reports transfers to it, and initExoPlayer passes it to
     * adaptive track selection.
     */
    private void initMediaSource(String url) {
        bandwidthMeter = new DefaultBandwidthMeter();
        DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(mainActivity, Util.getUserAgent(mainActivity, getString(R.string.app_name)), (TransferListener) bandwidthMeter);
        MediaSource videoSource = new ExtractorMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(Uri.parse(url));
        ArrayList<MediaSource> textMediaSourceList = new ArrayList<>();
        // Subtitle tracks are picked by the app language or the single selected language
        if (contentDetails != null && contentDetails.getTextTrackDataList() != null) {
            ArrayList<TextTrackDataList> textList = contentDetails.getTextTrackDataList();
            // With several tracks, the number of selected languages decides: two or more means
            // tracks matching the app language, one means tracks in that language, none means no
            // subtitles. For example, tracks en, zh and id with only "id" selected give the id
            // track; with en and zh selected and app language zh, the zh track.
            if (textList.size() > 1) {
                ArrayList<String> filteredLanguages = getFilteredLanguages();
                if (filteredLanguages.size() > 1) {
                    for (TextTrackDataList textTrackDataList : contentDetails.getTextTrackDataList()) {
                        // Every track whose code matches is added, so duplicate language entries
                        // give duplicate subtitle sources.
                        if (textTrackDataList.getLang().equalsIgnoreCase(getLanguage())) {
                            // Subtitles are declared as WebVTT with the label as format id and the
                            // language code attached, and C.TIME_UNSET passes their duration as
                            // unknown.
                            Format subtitleFormat = Format.createTextSampleFormat(textTrackDataList.getLangLabel(), MimeTypes.TEXT_VTT, Format.NO_VALUE, textTrackDataList.getLang(), null);
                            MediaSource textMediaSource =
                                    new SingleSampleMediaSource(Uri.parse(textTrackDataList.getTextTrackUrl()), mediaDataSourceFactory, subtitleFormat, C.TIME_UNSET);
                            textMediaSourceList.add(textMediaSource);
                        }
                    }
                } else if (filteredLanguages.size() == 1) {
                    for (TextTrackDataList textTrackDataList : contentDetails.getTextTrackDataList()) {
                        if (textTrackDataList.getLang().equalsIgnoreCase(filteredLanguages.get(0))) {
                            Format subtitleFormat = Format.createTextSampleFormat(textTrackDataList.getLangLabel(), MimeTypes.TEXT_VTT, Format.NO_VALUE, textTrackDataList.getLang(), null);
                            MediaSource textMediaSource =
                                    new SingleSampleMediaSource(Uri.parse(textTrackDataList.getTextTrackUrl()), mediaDataSourceFactory, subtitleFormat, C.TIME_UNSET);
                            textMediaSourceList.add(textMediaSource);
                        }
                    }
                }

            } else if (textList.size() == 1) {
                Format subtitleFormat = Format.createTextSampleFormat(contentDetails.getTextTrackDataList().get(0).getLangLabel(), MimeTypes.TEXT_VTT, Format.NO_VALUE, contentDetails.getTextTrackDataList().get(0).getLang(), null);
                MediaSource textMediaSource =
                        new SingleSampleMediaSource(Uri.parse(contentDetails.getTextTrackDataList().get(0).getTextTrackUrl()), mediaDataSourceFactory, subtitleFormat, C.TIME_UNSET);
                textMediaSourceList.add(textMediaSource);
            }
        }
        // The video is inserted at index 0 after the subtitle loops, so it is first among the
        // merged sources; with no subtitles the merge holds the video alone.
        textMediaSourceList.add(0, videoSource);
        mediaSource = new MergingMediaSource(textMediaSourceList.toArray(new MediaSource[textMediaSourceList.size()]));
    }

    private String getLanguage() {
        return LocaleHelper.getLanguage(mainActivity);
    }

    /**
     * Codes are added in the fixed order en, zh, id, my from the stored flags; initMediaSource
     * uses only the list's size, except that with one entry it matches tracks against that entry.
     */
    @NonNull
    private ArrayList<String> getFilteredLanguages() {
        ArrayList<String> filteredLanguages = new ArrayList<>();
        if (sharedPreference.getEnglishSelected()) {
            filteredLanguages.add("en");
        }
        if (sharedPreference.getChineseSelected()) {
            filteredLanguages.add("zh");
        }
        if (sharedPreference.getIndonesiaSelected()) {
            filteredLanguages.add("id");
        }
        if (sharedPreference.getMalaySelected()) {
            filteredLanguages.add("my");
        }
        return filteredLanguages;
    }

    /**
     * Hands the whole ContentDetails and the current position to the fullscreen activity, so
     * exoPlayer must already be built; the result comes back under OPEN_IN_FULL_SCREEN.
     */
    private void openFullscreen() {
        final Intent intent = new Intent(mainActivity, FullScreenMediaActivity.class);
        intent.putExtra("contentDetails", contentDetails);
        intent.putExtra("seekTo", exoPlayer.getCurrentPosition());
        startActivityForResult(intent, OPEN_IN_FULL_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or other results leave the stored position unchanged.
        if (requestCode == OPEN_IN_FULL_SCREEN && resultCode == Activity.RESULT_OK) {
            Log.e("MediaDebug", "back seek to" + mResumeSeekTo);
            fromFullScreen = intent.getBooleanExtra("fromFullScreen", false);
            // The returned position is stored as well as applied, so a player rebuilt in onResume
            // resumes there. The current content position is the default when the extra is
            // missing. A fragment recreated meanwhile has no player yet; onResume builds it.
            mResumeSeekTo = intent.getLongExtra("seekTo", exoPlayer != null ? exoPlayer.getContentPosition() : mResumeSeekTo);
            if (exoPlayer != null) exoPlayer.seekTo(mResumeSeekTo);
        }
    }

    /**
     * Clicks do nothing while isExoPlayerInFullscreen is true; the listener is set again on each
     * rebuild and replaces the previous one.
     */
    private void initFullscreenButton() {
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isExoPlayerInFullscreen) {
                    openFullscreen();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseExoPlayer();
    }

    /**
     * Records the window and position from the player attached to the view, then releases the
     * player; a negative position is clamped to 0 so a later seek stays valid. With no view or
     * player, nothing is recorded and the old resume point is kept.
     */
    private void pauseExoPlayer() {
        if (mExoPlayerView != null && mExoPlayerView.getPlayer() != null) {
            mResumeWindow = mExoPlayerView.getPlayer().getCurrentWindowIndex();
            mResumeSeekTo = Math.max(0, mExoPlayerView.getPlayer().getContentPosition());
            exoPlayer.release();
        }
    }

    /**
     * Any dialog still showing is dismissed first, so repeated calls never stack dialogs; the new
     * dialog is indeterminate.
     */
    @Override
    public void showLoading() {
        hideLoading();
        progressDialog = ProgressDialog.show(mainActivity, getString(R.string.loading_message), getString(R.string.please_wait_message), true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNetworkFailed(String message) {
        Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Reached from onResume with details from the arguments and through the view interface; the
     * details must not be null. They are stored before playerRestore because initMediaSource reads
     * their subtitle list and openFullscreen passes them on. A new adapter is created on each
     * call.
     */
    @Override
    public void onContentDetailsFetched(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
        tvTitle.setText(contentDetails.getTitle());
        mainActivity.setTitle(contentDetails.getTitle());
        if (contentDetails.getCompleted()) {
            ivComplete.setVisibility(View.VISIBLE);
        } else {
            ivComplete.setVisibility(View.GONE);
        }
        mediaSourceUrl = contentDetails.getContentUrl();
        playerRestore();

        mediaRvAdapter = new MediaRvAdapter(contentDetails);
        mediaRvAdapter.setListeners(this);
        rvContents.setAdapter(mediaRvAdapter);
    }

    /**
     * On success the average is updated locally instead of refetched: sum = new rating + old
     * average × old count, then divided by count + 1. For example, an average of 4.0 over 3
     * ratings plus a 5 gives (5 + 12) / 4 = 4.25.
     */
    @Override
    public void onRateContent(CommonResponse commonResponse) {
        if (commonResponse.getSuccess()) {
            float ratingSum = ratingValue + mediaRvAdapter.getContentDetails().getAvgRating() * mediaRvAdapter.getContentDetails().getTotalRatingCount();
            long newRatingCount = mediaRvAdapter.getContentDetails().getTotalRatingCount() + 1;
            mediaRvAdapter.getContentDetails().setUserRating(ratingValue);
            mediaRvAdapter.getContentDetails().setAvgRating(ratingSum / newRatingCount);
            mediaRvAdapter.getContentDetails().setTotalRatingCount(newRatingCount);
            mediaRvAdapter.notifyDataSetChanged();
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Marks completion in the adapter's details and in the header icon together, so both show it
     * without reloading.
     */
    @Override
    public void onCompleteContent(CommonResponse commonResponse) {
        if (commonResponse.getSuccess()) {
            mediaRvAdapter.getContentDetails().setCompleted(true);
            mediaRvAdapter.notifyDataSetChanged();
            ivComplete.setVisibility(View.VISIBLE);
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAskQuestion(CommonResponse commonResponse) {
        // On success the list is only refreshed; the question text is not added to the details
        // here.
        if (commonResponse.getSuccess()) {
            mediaRvAdapter.notifyDataSetChanged();
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLikeQuestion(CommonResponse commonResponse) {
        if (commonResponse.getSuccess()) {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The dialog is dismissed first so it does not outlive the logout.
     */
    @Override
    public void onAuthFailed() {
        hideLoading();
        mainActivity.logout();
    }

    /**
     * Each action request carries the ordinal of its MediaDetailNetworkOperations constant as the
     * last argument.
     */
    @Override
    public void onAskQuestionClicked(String question) {
        mediaFragmentPresenter.askQuestion(question,
                contentId,
                MediaDetailFragmentPresenterImpl.MediaDetailNetworkOperations.ASK_QUESTIONS.ordinal());
    }

    @Override
    public void onCompleteCourseClicked() {
        // The content id is sent as a string here, unlike in the other requests.
        mediaFragmentPresenter.completeCourse(String.valueOf(contentId),
                MediaDetailFragmentPresenterImpl.MediaDetailNetworkOperations.COMPLETE_COURSE.ordinal());
    }

    @Override
    public void onLikeQuestion(long questionId, boolean liked, int adapterPosition) {
        this.adapterPosition = adapterPosition;
        mediaFragmentPresenter.likeQuestion(questionId,
                liked,
                MediaDetailFragmentPresenterImpl.MediaDetailNetworkOperations.LIKE_QUESTIONS.ordinal());
    }

    @Override
    public void onContentRate(float ratingValue) {
        // Stored before sending so that onRateContent can add it to the average when the response
        // arrives.
        this.ratingValue = ratingValue;
        mediaFragmentPresenter.rateContent(ratingValue,
                contentId,
                MediaDetailFragmentPresenterImpl.MediaDetailNetworkOperations.RATE_CONTENT.ordinal());
    }
}
