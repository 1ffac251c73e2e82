package androidx.media3.common;

/**
 * Stand-in for the media format of the player library (shrunk name b_2; the library itself is not
 * on the build path): only the sample MIME type, m, and the DRM init data, q, are read.
 */
public final class b_2 {
    public String m;
    public Object q;

    public b_2(String sampleMimeType) {
        this.m = sampleMimeType;
    }
}
