/*
 * Lists the rewardable features. Their names form the ad id and expiry preference keys.
 */
package app.rewards;

public enum GameFeature {
    GAMELAUNCHER_STATS, GAMEMODE_NET_OPTIMIZER
}
