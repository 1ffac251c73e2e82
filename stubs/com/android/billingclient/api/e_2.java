package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's ProductDetailsParams: the product and offer token of a purchase flow,
 * taken from its builder.
 */
public final class e_2 {
    public final ProductDetails a;
    public final String b;

    public e_2(T3.z_2 builder) {
        this.a = (ProductDetails) builder.c;
        this.b = (String) builder.d;
    }
}
