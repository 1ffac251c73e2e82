/*
 * Receives results for MainActivity: an activity result goes to its permission check, a completed
 * remote config fetch stores ad settings in preferences, and a fetched subscription updates the
 * PRO state. refreshPrivacyStatus reacts to ad consent. All four act only on the activity passed
 * in, mostly through its prefs, remote config reader and consent helper.
 */
package app.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Pattern;

import app.subscription.PurchaseCallback;
import z.activity.MainActivity;
import z.activity.base.BaseActivity;

import consent.PrivacyRequirementStatus;

import logging.Logger2;

import billing.Subscription;

import remoteconfig.ConfigCache;
import remoteconfig.ConfigValueReader;

public final class MainActivityResultHandler implements ActivityResultCallback, OnCompleteListener, PurchaseCallback {
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = MainActivity.mediaProjectionIntent;
        BaseActivity baseActivity = this.activity;
        // Forwards the result code to the activity's permission check.
        baseActivity.checkPermission(activityResult.getResultCode());
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        Intent intent = MainActivity.mediaProjectionIntent;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Nothing is written when the fetch task failed, so ad settings stored earlier stay as
        // they are.
        if (task.isSuccessful()) {
            ConfigValueReader reader = mainActivity.remoteConfig.valueReader;
            ConfigCache activeCache = reader.activeCache;
            String servingValue = ConfigValueReader.readString(activeCache, "admob_ad_serving");
            Pattern pattern2 = ConfigValueReader.FALSE_PATTERN;
            Pattern pattern = ConfigValueReader.TRUE_PATTERN;
            // Only goes on past this block when ad serving resolves to true
            adServing:
            {
                // A value from the active cache is used only if it matches the true or false
                // pattern; anything else falls back to the default cache, just as a missing value
                // does.
                if (servingValue != null) {
                    if (pattern.matcher(servingValue).matches()) {
                        reader.notifyRead("admob_ad_serving", ConfigValueReader.readAll(activeCache));
                        break adServing;
                    }
                    if (pattern2.matcher(servingValue).matches()) {
                        reader.notifyRead("admob_ad_serving", ConfigValueReader.readAll(activeCache));
                        return;
                    }
                }
                // Default-cache values are used without notifyRead. A missing or unrecognised
                // default logs a missing Boolean and stops, a false default stops silently, and a
                // true default leaves the block the same way an active true does.
                String defaultValue = ConfigValueReader.readString(reader.defaultCache, "admob_ad_serving");
                if (defaultValue == null) {
                    ConfigValueReader.logMissing("admob_ad_serving", "Boolean");
                    return;
                }
                if (!pattern.matcher(defaultValue).matches()) {
                    if (pattern2.matcher(defaultValue).matches()) {
                        return;
                    }
                    ConfigValueReader.logMissing("admob_ad_serving", "Boolean");
                    return;
                }
            }
            ConfigValueReader rewardReader = mainActivity.remoteConfig.valueReader;
            ConfigCache rewardCache = rewardReader.activeCache;
            // The reward ad id uses the same lookup order: the active cache with notifyRead, then
            // the default cache, then an empty string after the id is logged as missing.
            String rewardId = ConfigValueReader.readString(rewardCache, "admob_reward_id_net_optimizer");
            if (rewardId != null) {
                rewardReader.notifyRead("admob_reward_id_net_optimizer", ConfigValueReader.readAll(rewardCache));
            } else {
                rewardId = ConfigValueReader.readString(rewardReader.defaultCache, "admob_reward_id_net_optimizer");
                if (rewardId == null) {
                    ConfigValueReader.logMissing("admob_reward_id_net_optimizer", "String");
                    rewardId = "";
                }
            }
            mainActivity.prefs.editor.putString("admobRewardAdId_GAMEMODE_NET_OPTIMIZER", rewardId).apply();
            Logger2.log("MainActivity", "Config params updated: ".concat(rewardId));
            // The serving flag is only ever set to true here, so a false config value leaves
            // whatever was stored before.
            mainActivity.prefs.editor.putBoolean("admobAdServingEnabled", true).apply();
        }
    }

    @Override // app.subscription.PurchaseCallback
    public void onPurchaseFetched(Subscription subscription, String token) {
        MainActivity mainActivity = this.activity;
        // A null subscription changes nothing; otherwise getAutoRenewing must be non-null, since
        // it is unboxed three times to set the subscribed state, the ongoing flag and the label.
        if (subscription != null) {
            mainActivity.prefs.setSubscribed(subscription.getAutoRenewing().booleanValue());
            mainActivity.prefs.editor.putBoolean("isSubscriptionOngoing", subscription.getAutoRenewing().booleanValue()).apply();
            TextView textView = mainActivity.proLabel;
            boolean z = subscription.getAutoRenewing().booleanValue();
            textView.setText(z ? "PRO" : "");
            // The purchase token is acknowledged only when an update helper exists and the token
            // is non-empty.
            if (mainActivity.appUpdateHelper != null && token != null && !token.isEmpty()) {
                mainActivity.appUpdateHelper.acknowledgePurchase(token);
            }
        } else {
            Intent intent = MainActivity.mediaProjectionIntent;
            mainActivity.getClass();
        }
    }

    public void refreshPrivacyStatus() {
        MainActivity mainActivity = this.activity;
        // The two checks are independent: ads may load whether or not the privacy options entry is
        // required.
        if (mainActivity.consentHelper.canRequestAds()) {
            mainActivity.loadInterstitialAd();
        }
        if (((zzj) mainActivity.consentHelper.consentInformation).getPrivacyOptionsRequirementStatus() == PrivacyRequirementStatus.REQUIRED) {
            // Rebuilding the options menu lets it reflect that privacy options are required.
            mainActivity.invalidateOptionsMenu();
        }
    }
}
