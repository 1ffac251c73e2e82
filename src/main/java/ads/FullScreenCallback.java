package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.overlay.ControllerBase;
import app.rewards.RewardTask;
import z.ads.rewards.RewardActivity;

/**
 * Events of a shown full-screen ad. Kind 0 is the main screen's interstitial (target its load
 * callback): its controller hears the ad open and close, and a new ad is loaded after it. Kind 1
 * is the reward screen's rewarded ad (target its holder): the ad is dropped once it is over, and
 * closing it without the reward counts as cancelled. Kinds 4 and 5 are the Unity Ads mediation
 * adapters' interstitial and rewarded ads, whose handlers are not rebuilt here.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object target;
    public final int kind;

    public FullScreenCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (kind == 0) {
            ControllerBase callbacks = manager().callbacks;
            if (callbacks != null) {
                callbacks.show();
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (kind == 0) {
            InterstitialManager manager = manager();
            manager.interstitialAd = null;
            ControllerBase callbacks = manager.callbacks;
            if (callbacks != null) {
                callbacks.hide();
            }
            manager.activity.loadInterstitialAd();
        } else if (kind == 1) {
            RewardedAdHolder holder = (RewardedAdHolder) target;
            holder.rewardedAd = null;
            RewardActivity activity = holder.rewardActivity;
            if (activity != null && activity.featureType != null
                    && !holder.rewardManager.getUnlockedRewards().contains(activity.featureType.name())) {
                activity.runOnUiThread(new RewardTask(activity, 2));
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (kind == 0) {
            InterstitialManager manager = manager();
            manager.interstitialAd = null;
            ControllerBase callbacks = manager.callbacks;
            if (callbacks != null) {
                callbacks.hide();
            }
        } else if (kind == 1) {
            RewardedAdHolder holder = (RewardedAdHolder) target;
            holder.rewardedAd = null;
            Activity activity = holder.rewardActivity;
            if (activity != null) {
                activity.runOnUiThread(new RewardTask(holder.rewardActivity, 1));
            }
        }
    }

    private InterstitialManager manager() {
        return (InterstitialManager) ((InterstitialLoadCallback) target).target;
    }
}
