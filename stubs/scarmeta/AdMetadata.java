package scarmeta;

/**
 * Stand-in for Unity Ads' SCAR ad metadata (Unity Ads is not rebuilt here): the ad unit id.
 */
public final class AdMetadata {
    public final String adUnitId;

    public AdMetadata(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
