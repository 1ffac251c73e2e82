package adlisteners;

/**
 * Stand-in for Unity Ads' SCAR ad-loaded listener (Unity Ads is not rebuilt here).
 */
public interface AdLoadedListener {
    void onAdLoaded();
}
