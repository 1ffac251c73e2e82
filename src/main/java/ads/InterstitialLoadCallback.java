/*
 * Routes AdMob interstitial load results to one of four owners, chosen by an integer tag fixed at
 * construction. Tag 0 targets an InterstitialManager: success stores the ad and marks it loaded,
 * and failure starts a LevelPlay fallback load and clears the AdMob state. Tags 1 and 2, and any
 * other value, go to a wrapper: both outcomes reach the wrapper's ad listener, and on success the
 * ad is stored in the wrapper's holder, the wrapper's full-screen callback is attached and an
 * optional loaded listener is notified. The target is cast without a check, so its class must
 * match the tag or a ClassCastException is thrown.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import z.activity.MainActivity;
import app.ui.ActivityHolder;
import app.interstitial.InterstitialAdapter;
import ads.scar.InterstitialAdListener;
import adlisteners.AdLoadedListener;
import adwrapper.RewardedAdWrapper;
import nativead.NativeAdWrapper;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Selects the branch in both callbacks: 0, 1, 2, or any other value for the NativeAdWrapper
     * path.
     */
    public final int type;
    /**
     * Owner object. Its runtime class must agree with type: InterstitialManager,
     * RewardedAdWrapper, InterstitialAdListener or NativeAdWrapper.
     */
    public final Object target;

    public InterstitialLoadCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            // Unlike the other branches, case 0 does not call the superclass method.
            case 0:
                InterstitialManager manager1 = (InterstitialManager) this.target;
                // Fall back to the LevelPlay interstitial when the AdMob one fails
                manager1.levelPlayAd = new InterstitialAdapter(manager1.activity, manager1.callbacks);
                manager1.levelPlayAd.loadAd();
                Log.d("InterstitialAdUtils", loadAdError.toString());
                // When a holder is attached, its MainActivity has initAds run again and its
                // adManager reference cleared.
                ActivityHolder adapter = manager1.adapter;
                if (adapter != null) {
                    MainActivity mainActivity = adapter.activity;
                    MainActivity.initAds(mainActivity);
                    mainActivity.adManager = null;
                }
                // Clearing both fields makes showAd skip the AdMob path and try the LevelPlay
                // adapter created above.
                manager1.interstitialAd = null;
                manager1.isLoaded = false;
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) this.target;
                // Only the error code and the error's string form reach the listener, not the
                // LoadAdError object.
                rewardedAdWrapper.adListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            case 2:
                super.onAdFailedToLoad(loadAdError);
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) this.target;
                interstitialAdListener.adListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((NativeAdWrapper) this.target).adListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.type) {
            case 0:
                InterstitialManager manager = (InterstitialManager) this.target;
                // Both the ad and the flag are set here, and showAd needs both before it shows the
                // AdMob ad.
                manager.interstitialAd = interstitialAd;
                manager.isLoaded = true;
                // The full-screen callback is built from this load callback with tag 0, so later
                // show events can reach the same manager.
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
                return;
            case 1:
                super.onAdLoaded(interstitialAd);
                RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) this.target;
                // The listener is told before the ad is stored in adHolder, so a listener that
                // reads adHolder.ad synchronously still sees the previous value.
                rewardedAdWrapper.adListener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(rewardedAdWrapper.fullScreenContentCallback);
                rewardedAdWrapper.adHolder.ad = interstitialAd;
                // This second listener is optional; null is skipped.
                AdLoadedListener adLoadedListener = rewardedAdWrapper.loadedListener;
                if (adLoadedListener != null) {
                    adLoadedListener.onAdLoaded();
                    return;
                }
                return;
            case 2:
                super.onAdLoaded(interstitialAd);
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) this.target;
                interstitialAdListener.adListener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(interstitialAdListener.fullScreenContentCallback);
                interstitialAdListener.adHolder.ad = interstitialAd;
                AdLoadedListener adLoadedListener2 = interstitialAdListener.loadedListener;
                if (adLoadedListener2 != null) {
                    adLoadedListener2.onAdLoaded();
                    return;
                }
                return;
            default:
                super.onAdLoaded(interstitialAd);
                NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) this.target;
                nativeAdWrapper.adListener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(nativeAdWrapper.fullScreenContentCallback);
                nativeAdWrapper.adHolder.ad = interstitialAd;
                AdLoadedListener adLoadedListener3 = nativeAdWrapper.loadedListener;
                if (adLoadedListener3 != null) {
                    adLoadedListener3.onAdLoaded();
                    return;
                }
                return;
        }
    }
}
