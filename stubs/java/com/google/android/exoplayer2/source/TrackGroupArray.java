// Stand-in for ExoPlayer 2's TrackGroupArray: the type Player.EventListener gets; it holds nothing.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
