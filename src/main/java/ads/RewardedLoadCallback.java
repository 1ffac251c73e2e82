/*
 * Receives the result of a rewarded-ad load for one RewardedAdHolder and shows the ad as soon as
 * it arrives. A failure only logs and clears the holder's ad. A success cancels the requesting
 * activity's load timeout, stores the ad, attaches a full-screen callback and shows the ad on the
 * stored context.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.panel.AdCallbackTask;
import app.rewards.AdTimeoutWatcher;
import z.ads.rewards.RewardActivity;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdHolder holder;
    /**
     * Must be an Activity, because onAdLoaded casts it to one to show the ad.
     */
    public final Context context;

    public RewardedLoadCallback(RewardedAdHolder rewardedAdHolder, Context context) {
        this.holder = rewardedAdHolder;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("RewardedAd", "Ad failed " + loadAdError);
        this.holder.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAdHolder rewardedAdHolder = this.holder;
        RewardActivity rewardActivity = rewardedAdHolder.rewardActivity;
        if (rewardActivity != null) {
            // The timeout is cancelled first, so it cannot fire while the ad is on screen.
            AdTimeoutWatcher adTimeoutWatcher = rewardActivity.adController;
            if (adTimeoutWatcher != null) {
                adTimeoutWatcher.cancelTimeout();
            }
        }
        rewardedAdHolder.rewardedAd = rewardedAd;
        Log.e("RewardedAd", "Ad was loaded.");
        // Re-reads the field just set; when it is null, the else branch only logs.
        RewardedAd loadedAd = rewardedAdHolder.rewardedAd;
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new FullScreenCallback(rewardedAdHolder, 1));
            // AdCallbackTask with tag 23 is passed as the reward listener.
            rewardedAdHolder.rewardedAd.show((Activity) this.context, new AdCallbackTask(rewardedAdHolder, 23));
        } else {
            Log.e("RewardedAd", "The rewarded ad wasn't ready yet.");
        }
    }
}
