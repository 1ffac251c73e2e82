/*
 * Carries a purchase's sku, type, token and order id, either copied out of a ProductDetails object
 * or given one by one. Only purchaseToken and details are non-final, and the four-string
 * constructor leaves details null.
 */
package app.billing2;

import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds values read from a billing library object or given directly.
 */
public final class PurchaseData {

    public final String sku;
    public final String type;
    public String purchaseToken;
    public final String orderId;
    public ProductDetails details;

    public PurchaseData(ProductDetails details) {
        this.details = details;
        this.sku = details.f;
        this.type = details.g;
        List offers = details.j;
        if (offers != null) {
            // Reads only the first entry of j and the first entry of its nested b.b list. An empty
            // list at either level throws, and a null j leaves purchaseToken null.
            this.purchaseToken = ((i_2) ((ArrayList) ((j_2) offers.get(0)).b.b).get(0)).a;
        }
        this.orderId = details.c;
    }

    public PurchaseData(String sku, String type, String purchaseToken, String orderId) {
        this.sku = sku;
        this.type = type;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
    }
}
