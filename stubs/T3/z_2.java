package T3;

import com.android.billingclient.api.ProductDetails;

import F0.o_2;

/**
 * Stand-in for Play Billing's builders under one shrunk name: kind 23 builds ProductDetailsParams
 * (c the product, d the offer token), kind 22 builds BillingFlowParams (c the product params
 * list, d the subscription update params).
 */
public final class z_2 {
    public final int kind;
    public Object c;
    public Object d;

    public z_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Builds the BillingFlowParams. */
    public o_2 c() {
        return new o_2((java.util.List) c, (androidx.appcompat.widget.a_2) d);
    }
}
