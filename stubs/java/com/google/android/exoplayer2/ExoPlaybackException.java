// Stand-in for ExoPlayer 2's ExoPlaybackException: the type Player.EventListener.onPlayerError gets.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
