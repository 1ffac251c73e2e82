package app.codec;

import androidx.media3.common.b_2;

/**
 * Stand-in for the player library's codec description: a decoder name and the MIME type it
 * decodes.
 */
public final class CodecInfo {
    public final String name;
    public final String mimeType;

    public CodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /**
     * True when the format's sample MIME type is the one this codec decodes.
     */
    public boolean isFormatSupported(b_2 format, boolean logFailures) {
        return format != null && mimeType != null && mimeType.equals(format.m);
    }
}
