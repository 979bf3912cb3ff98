// Stand-in for ExoPlayer 2's DefaultBandwidthMeter: a meter and transfer listener that measures nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
    public DefaultBandwidthMeter() {
    }
}
