package F0;

import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams: the products to buy and the subscription update
 * params.
 */
public final class o_2 {
    public final List productDetailsParams;
    public final androidx.appcompat.widget.a_2 updateParams;

    public o_2(List productDetailsParams, androidx.appcompat.widget.a_2 updateParams) {
        this.productDetailsParams = productDetailsParams;
        this.updateParams = updateParams;
    }
}
