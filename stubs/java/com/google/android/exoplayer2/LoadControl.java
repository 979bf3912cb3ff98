// Stand-in for ExoPlayer 2's LoadControl: nothing is loaded, so it declares nothing.
package com.google.android.exoplayer2;

public interface LoadControl {
}
