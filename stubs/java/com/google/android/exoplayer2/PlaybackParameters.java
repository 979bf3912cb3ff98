// Stand-in for ExoPlayer 2's PlaybackParameters: the type Player.EventListener gets; it holds nothing.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
