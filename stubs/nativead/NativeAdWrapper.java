package nativead;

import adlisteners.ScarAdListener;

/**
 * Stand-in for Unity Ads' SCAR ad listener wrapper of the remaining ad formats (Unity Ads is not
 * rebuilt here).
 */
public final class NativeAdWrapper extends ScarAdListener {
}
