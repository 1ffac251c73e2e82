package app.ui;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.UserMessagingPlatform;

import events.EventListener;

/**
 * Gathers the user's ad consent through the User Messaging Platform and tells whether ads may be
 * requested.
 */
public final class ConsentHelper {
    public final Activity activity;
    public final zzj consentInformation;

    public ConsentHelper(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    /**
     * Updates the consent information, then shows the consent form when one is required; the
     * listener hears when the form is gone (or was never needed).
     */
    public void gatherConsent(EventListener onDone) {
        consentInformation.requestConsentInfoUpdate(activity,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onDone));
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
