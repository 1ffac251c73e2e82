/*
 * Shared state for one rewarded-ad request: the loaded ad, the screen that asked for it, a loading
 * flag, and the GameModeSettings singleton fetched once at construction.
 */
package ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.GameModeSettings;
import z.ads.rewards.RewardActivity;

public final class RewardedAdHolder {
    public final GameModeSettings rewardManager;
    public RewardedAd rewardedAd;
    /**
     * Not final; RewardedLoadCallback reads it and accepts null.
     */
    public RewardActivity rewardActivity;
    public boolean isLoading = false;

    public RewardedAdHolder(RewardActivity rewardActivity) {
        this.rewardActivity = rewardActivity;
        this.rewardManager = GameModeSettings.getInstance();
    }
}
