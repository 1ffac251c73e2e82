package listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adlisteners.ScarAdListener;

/**
 * Stand-in for Unity Ads' SCAR rewarded load callback (Unity Ads is not rebuilt here): the load
 * result goes to the target listener's events, and a loaded ad to its holder.
 */
public final class ExpandedChangeListener extends RewardedAdLoadCallback {
    public final Object target;
    public final int kind;

    public ExpandedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ScarAdListener listener = (ScarAdListener) target;
        if (listener.adListener != null) {
            listener.adListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        ScarAdListener listener = (ScarAdListener) target;
        if (listener.adListener != null) {
            listener.adListener.onAdLoaded();
        }
        ad.setFullScreenContentCallback(listener.fullScreenContentCallback);
        listener.adHolder.ad = ad;
        if (listener.loadedListener != null) {
            listener.loadedListener.onAdLoaded();
        }
    }
}
