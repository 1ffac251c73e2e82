/*
 * Starts a subscription purchase when a product row is tapped. ItemAdapter creates one of these
 * for each clickable row, passing itself, the row's PurchaseData and a kind of 0, 1 or 2. On
 * click, the adapter's context is cast to BillingListener and given the item's ProductDetails.
 * Every kind runs the same code, so kind only records which binding case made the listener.
 */
package app.adapter;

import android.view.View;

import app.billing.BillingListener;
import app.billing2.PurchaseData;

import com.android.billingclient.api.ProductDetails;

public final class ClickHandler implements View.OnClickListener {
    public final PurchaseData item;
    public final ItemAdapter owner;

    public final int kind;

    public ClickHandler(ItemAdapter owner, PurchaseData item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ItemAdapter itemAdapter = owner;
                itemAdapter.getClass();
                // The owner's context must implement BillingListener, or the cast on the next line
                // throws ClassCastException.
                ProductDetails details = this.item.details;
                ((BillingListener) itemAdapter.context).launchSubscriptionPurchase(details);
                break;
            case 1:
                ItemAdapter itemAdapter2 = owner;
                itemAdapter2.getClass();
                ProductDetails details2 = this.item.details;
                ((BillingListener) itemAdapter2.context).launchSubscriptionPurchase(details2);
                break;
            default:
                ItemAdapter itemAdapter3 = owner;
                itemAdapter3.getClass();
                ProductDetails details3 = this.item.details;
                ((BillingListener) itemAdapter3.context).launchSubscriptionPurchase(details3);

                break;
        }
    }
}
