package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.PrivacyRequirementStatus;

/**
 * Stand-in for the User Messaging Platform's consent information (UMP is not rebuilt here). There
 * is no consent server: an update succeeds at once, no form or privacy options are ever required,
 * and ad requests may go ahead (the ads themselves never fill).
 */
public final class zzj {

    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        onUpdated.run();
    }

    public boolean canRequestAds() {
        return true;
    }

    public PrivacyRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyRequirementStatus.NOT_REQUIRED;
    }
}
