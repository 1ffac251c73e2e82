package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails (Play Billing is not rebuilt here): one product of the
 * store. The stand-in store lists none.
 */
public final class ProductDetails {
    /** Product id. */
    public String c;
    /** Name. */
    public String f;
    /** Description. */
    public String g;
    /** Subscription offers (j_2), null for a one-time product. */
    public List j;
    /** One-time purchase offer, null for a subscription. */
    public OneTimePurchaseOfferDetails k;

    public OneTimePurchaseOfferDetails a() {
        return k;
    }

    /** The offer of a one-time product: its offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public String c;
    }
}
