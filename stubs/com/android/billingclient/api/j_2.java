package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's subscription offer details: the offer token and its pricing phases.
 */
public final class j_2 {
    /** Offer token. */
    public String a;
    public PricingPhases b;
}
