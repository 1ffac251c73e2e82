package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase (Play Billing is not rebuilt here): the purchase's JSON as
 * the store sends it. No store hands one out here; only a test may make one.
 */
public final class Purchase {
    /** The purchase JSON ("productId", "purchaseToken", "acknowledged", ...). */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The product ids of the purchase. */
    public List<String> a() {
        List<String> products = new ArrayList<>();
        if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** The purchase token. */
    public String b() {
        return c.optString("purchaseToken", c.optString("token"));
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c;
    }
}
