package com.unity3d.services.ads.gmascar.handlers;

/**
 * Stand-in for Unity Ads' SCAR interstitial handler (Unity Ads is not rebuilt here).
 */
public class ScarInterstitialAdHandler {
}
