/*
 * Holds the state of one interstitial slot and shows whichever ad is ready. The AdMob ad is used
 * when it is stored and flagged loaded; otherwise a LevelPlay adapter is used if it reports
 * loaded. InterstitialLoadCallback with tag 0 fills interstitialAd, isLoaded and levelPlayAd.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import z.activity.MainActivity;
import app.interstitial.InterstitialAdapter;
import app.interstitial.InterstitialListener;
import app.overlay.ControllerBase;
import app.ui.ActivityHolder;
import logging.Logger2;

public final class InterstitialManager {
    public final MainActivity activity;
    public InterstitialAd interstitialAd;
    public InterstitialAdapter levelPlayAd;
    public ControllerBase callbacks;
    public ActivityHolder adapter;
    public boolean isLoaded = false;
    public boolean isPending = false;

    public InterstitialManager(MainActivity activity) {
        this.activity = activity;
    }

    public final void showAd() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null && this.isLoaded) {
            interstitialAd.show(this.activity);
        } else {
            InterstitialAdapter interstitialAdapter = this.levelPlayAd;
            if (interstitialAdapter != null && interstitialAdapter.loaded) {
                if (interstitialAdapter.ad != null) {
                    Logger2.log("InterstitialAdapter", "levelPlay interstitial ad not ready to show.");
                    // A new InterstitialListener is attached before each LevelPlay show, so that
                    // show's events report to this adapter.
                    interstitialAdapter.ad.setAdEventListener(new InterstitialListener(interstitialAdapter));
                    interstitialAdapter.ad.show(interstitialAdapter.activity);
                }
            }
        }
        // Reset after every attempt, even when nothing was shown, so a new load must set it again
        // before the AdMob ad shows.
        this.isLoaded = false;
    }
}
