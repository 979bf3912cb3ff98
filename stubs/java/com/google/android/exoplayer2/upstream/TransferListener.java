// Stand-in for ExoPlayer 2's TransferListener: nothing is transferred, so it declares nothing.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
