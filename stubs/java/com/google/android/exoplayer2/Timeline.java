// Stand-in for ExoPlayer 2's Timeline: the type Player.EventListener gets; it holds nothing.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
