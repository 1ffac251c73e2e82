package app.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import logging.Logger2;
import app.overlay.ControllerBase;

/**
 * This listener takes both the load and the display callbacks for one adapter. It reports results
 * only by writing to that adapter's public fields.
 */
public final class InterstitialListener implements InterstitialAdLoadListener, InterstitialAdEventListener
{
    public final InterstitialAdapter owner;
    
    public InterstitialListener(final InterstitialAdapter owner)
    {
        this.owner = owner;
    }
    
    /**
     * Called when interstitial ad failed to load.
     *
     * @param error Specific error.
     */
    @Override public void onAdFailedToLoad(final AdRequestError error)
    {
        // loaded becomes true even on failure. It marks that a load attempt finished, not that an
        // ad is ready, so check ad for null.
        this.owner.loaded = true;
        
        Logger2.log(InterstitialListener.class.getSimpleName(), "Yandex interstitial ad failed to load: " + error.getDescription());
        
        this.owner.ad = null;
    }
    
    /**
     * Called when interstitial ad successfully loaded.
     *
     * @param ad Loaded interstitial ad.
     */
    @Override public void onAdLoaded(final InterstitialAd ad)
    {
        this.owner.loaded = true;
        
        this.owner.ad = ad;
        Logger2.log(InterstitialListener.class.getSimpleName(), "Yandex interstitial ad loaded successfully.");
    }
    
    /**
     * Called when user clicked ad.
     */
    @Override public void onAdClicked()
    {
    }
    
    /**
     * Called when interstitial ad successfully displayed.
     */
    @Override public void onAdShown()
    {
        // Once shown, the ad counts as used, so loaded goes back to false.
        this.owner.loaded = false;
        
        ControllerBase listener = this.owner.listener;
        
        // The adapter may have been built with a null controller, so every callback checks first.
        if (listener != null)
        {
            listener.show();
        }
    }
    
    /**
     * Called when interstitial ad successfully dismissed.
     */
    @Override public void onAdDismissed()
    {
        this.owner.loaded = false;
        
        ControllerBase listener = this.owner.listener;
        
        if (listener != null)
        {
            listener.hide();
        }
    }
    
    /**
     * Called when ad failed to display.
     *
     * @param error Specific error.
     */
    @Override public void onAdFailedToShow(final AdError error)
    {
        // loaded is left unchanged here. Only the controller is hidden.
        ControllerBase listener = this.owner.listener;
        
        if (listener != null)
        {
            listener.hide();
        }
    }
    
    /**
     * Called when ad impression is recorded.
     *
     * @param impressionData Impression data.
     */
    @Override public void onAdImpression(ImpressionData impressionData)
    {
        // Both an impression and onAdShown call show(), so show() may run twice for one display.
        this.owner.loaded = false;
        
        ControllerBase listener = this.owner.listener;
        
        if (listener != null)
        {
            listener.show();
        }
    }
}
