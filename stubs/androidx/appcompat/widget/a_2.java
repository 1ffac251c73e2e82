package androidx.appcompat.widget;

/**
 * Stand-in for Play Billing's SubscriptionUpdateParams, which the shrinker placed under this name:
 * a (whether the old purchase token is set) and b (the replacement mode).
 */
public final class a_2 {
    public boolean a;
    public int b;
    public String oldPurchaseToken;
}
