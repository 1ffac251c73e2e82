/*
 * Starts an interstitial ad load through the Yandex loader for the given activity. The
 * InterstitialListener created in loadAd later fills the public ad and loaded fields and forwards
 * show or hide events to the listener controller, so those fields change only when the
 * asynchronous callbacks arrive.
 */
package app.interstitial;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import z.activity.MainActivity;
import app.overlay.ControllerBase;

public final class InterstitialAdapter
{
    public final MainActivity activity;
    
    public final ControllerBase listener;
    
    public final int[] stages = new int[]{1};
    
    public InterstitialAd ad = null;
    
    public boolean loaded = false;
    
    public InterstitialAdapter(final MainActivity activity, final ControllerBase listener)
    {
        this.activity = activity;
        this.listener = listener;
    }
    
    public final void loadAd()
    {
        if (this.stages.length > 0)
        {
            // Only the first stage is read: a value other than 1 starts no load, and an empty
            // array only logs an error.
            switch (this.stages[0])
            {
                case 1 ->
                {
                    InterstitialAdLoader loader = new InterstitialAdLoader(this.activity);
                    loader.setAdLoadListener(new InterstitialListener(this));
                    loader.loadAd(new AdRequestConfiguration.Builder("R-M-XXXXXXX-X").build());
                }
            }
        }
        else
        {
            Log.e("InterstitialAdapter", "No more ad networks to try.");
        }
    }
}
