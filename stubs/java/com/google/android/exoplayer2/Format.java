// Stand-in for ExoPlayer 2's Format: keeps what a text sample format is made of.
package com.google.android.exoplayer2;

public final class Format {
    /** A value that is not set or not known. */
    public static final int NO_VALUE = -1;

    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;

    private Format(String id, String sampleMimeType, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    /** The app passes null for the DRM data, which this stand-in does not keep. */
    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language,
            Object drmInitData) {
        return new Format(id, sampleMimeType, selectionFlags, language);
    }
}
