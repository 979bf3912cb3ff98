// Stand-in for ExoPlayer 2's DefaultLoadControl: nothing is buffered.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl() {
    }
}
