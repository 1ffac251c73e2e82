package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's internal preconditions helper.
 */
public final class zzbe {
    private zzbe() {
    }

    /** Throws with the message when the value is null. */
    public static void zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
