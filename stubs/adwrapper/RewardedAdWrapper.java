package adwrapper;

import adlisteners.ScarAdListener;

/**
 * Stand-in for Unity Ads' SCAR rewarded ad listener wrapper (Unity Ads is not rebuilt here).
 */
public final class RewardedAdWrapper extends ScarAdListener {
}
