package adquery;

/**
 * Stand-in for Unity Ads' SCAR ad query info (Unity Ads is not rebuilt here).
 */
public final class AdQuery {
}
