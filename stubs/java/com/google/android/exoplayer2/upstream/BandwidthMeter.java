// Stand-in for ExoPlayer 2's BandwidthMeter: nothing is downloaded, so nothing is estimated.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
