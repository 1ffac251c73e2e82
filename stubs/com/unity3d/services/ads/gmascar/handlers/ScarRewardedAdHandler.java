package com.unity3d.services.ads.gmascar.handlers;

/**
 * Stand-in for Unity Ads' SCAR rewarded handler (Unity Ads is not rebuilt here).
 */
public class ScarRewardedAdHandler {
}
