package scarmeta;

import android.app.Activity;

/**
 * Stand-in for Unity Ads' SCAR full-screen ad (Unity Ads is not rebuilt here).
 */
public interface FullscreenAd {
    void show(Activity activity);
}
