package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' RewardItem: the reward's type and amount.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
