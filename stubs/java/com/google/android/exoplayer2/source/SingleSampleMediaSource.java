// Stand-in for ExoPlayer 2's SingleSampleMediaSource: keeps the uri and format it was made with; nothing is read.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SingleSampleMediaSource implements MediaSource {
    private final Uri uri;
    private final Format format;

    public SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format, long durationUs) {
        this.uri = uri;
        this.format = format;
    }

    public Uri getUri() {
        return uri;
    }

    public Format getFormat() {
        return format;
    }
}
