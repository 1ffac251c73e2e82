package app.cache;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Unity Ads' SCAR earned-reward listener (Unity Ads is not rebuilt here). Ads never
 * fill here, so no reward is ever earned through it.
 */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    public final Object target;
    public final int kind;

    public EarnedRewardListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
