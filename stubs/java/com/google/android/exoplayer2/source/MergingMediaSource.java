// Stand-in for ExoPlayer 2's MergingMediaSource: keeps the sources it merges, in order.
package com.google.android.exoplayer2.source;

public final class MergingMediaSource implements MediaSource {
    private final MediaSource[] mediaSources;

    public MergingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources.clone();
    }

    /** A copy of the merged sources, in the order given. */
    public MediaSource[] getMediaSources() {
        return mediaSources.clone();
    }
}
