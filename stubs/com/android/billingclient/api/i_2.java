package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's pricing phase: its formatted price.
 */
public final class i_2 {
    public String a;
}
