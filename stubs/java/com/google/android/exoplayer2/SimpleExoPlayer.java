// Stand-in for ExoPlayer 2's SimpleExoPlayer: no media is decoded or shown; the player keeps its state.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps play-when-ready, the playback state, the window and position last sought to (no clock
 * moves it) and the prepared source. Listeners hear of every change of
 * play-when-ready or state. prepare goes to buffering at once; as there is nothing to load, the
 * player becomes ready on the next turn of the looper it was made on. release goes back to idle
 * and drops the listeners.
 */
public class SimpleExoPlayer implements Player {
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler;
    private final Runnable becomeReady = new Runnable() {
        @Override
        public void run() {
            setState(playWhenReady, STATE_READY);
        }
    };

    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    private long positionMs;
    private MediaSource mediaSource;
    private boolean released;

    SimpleExoPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        setState(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getContentPosition() {
        return positionMs;
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    /** With resetPosition false, a seek made before prepare is kept. resetState is not used. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        handler.removeCallbacks(becomeReady);
        setState(playWhenReady, STATE_BUFFERING);
        handler.post(becomeReady);
    }

    /** The source last given to prepare, or null; for tests. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /** Nothing is shown, so the surface is not kept. */
    public void setVideoSurfaceView(SurfaceView surfaceView) {
    }

    public void clearVideoSurface() {
    }

    @Override
    public void release() {
        handler.removeCallbacks(becomeReady);
        setState(playWhenReady, STATE_IDLE);
        listeners.clear();
        released = true;
    }

    /** Whether release has been called; for tests. */
    public boolean isReleased() {
        return released;
    }

    private void setState(boolean playWhenReady, int playbackState) {
        if (playWhenReady == this.playWhenReady && playbackState == this.playbackState) {
            return;
        }
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
