package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError. Ads never fill here, so every load ends with
 * {@link #noFill()}.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Error code 3 is the SDK's ERROR_CODE_NO_FILL. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
