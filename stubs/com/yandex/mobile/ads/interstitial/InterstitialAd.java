package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/**
 * Stand-in for Yandex Mobile Ads' InterstitialAd. Ads never fill here, so no instance is ever
 * handed to a load listener.
 */
public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
