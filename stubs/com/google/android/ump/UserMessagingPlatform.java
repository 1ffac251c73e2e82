package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzj;

import events.EventListener;

/**
 * Stand-in for the User Messaging Platform entry point (UMP is not rebuilt here): one consent
 * information object, and no consent form to show, so the listener hears at once that there is
 * none, without an error.
 */
public final class UserMessagingPlatform {
    private static zzj consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized zzj getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new zzj();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, EventListener listener) {
        listener.handle(null);
    }
}
