package app.codec;

import androidx.media3.common.b_2;

/**
 * Stand-in for the player library's codec utility: the MIME type a decoder of another family may
 * take for this format, or null.
 */
public final class MediaPeriod {
    private MediaPeriod() {
    }

    public static String alternativeMimeType(b_2 format) {
        if (format == null || format.m == null) {
            return null;
        }
        switch (format.m) {
            case "audio/eac3-joc":
                return "audio/eac3";
            case "video/dolby-vision":
                return "video/hevc";
            default:
                return null;
        }
    }
}
