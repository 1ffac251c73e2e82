package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's pricing phases of a subscription offer: the list of i_2.
 */
public final class PricingPhases {
    public List b = new ArrayList();
}
