/*
 * Receives the outcome of asynchronous QueryInfo generation from the Google Mobile Ads SDK and
 * passes it on to a BillingBinding. On success, the placement id, the generated query string and
 * the QueryInfo object all go to holder.onQueryInfo. On failure, the error message is written into
 * the holder's signal, read as a ToolbarBinding, and the holder's listener is notified. The
 * constructor sets only kind, so holder and placementId must be assigned before the SDK can call
 * back, as ScarSignalRetriever does before it calls generate.
 */
package ads2;

import billing.BillingBinding;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import listeners.ExpandedChangeListener;

import appbar.ToolbarBinding;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    /**
     * Selects a branch in each callback, though every value of kind runs the same steps.
     */
    public final int kind;

    public QueryInfoCallback(int i) {
        super();
        this.kind = i;
    }

    public BillingBinding holder;
    public String placementId;

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onFailure(String errorMessage) {
        switch (this.kind) {
            case 0:
                // The message is stored before onChanged fires, so the listener can read it when
                // notified.
                BillingBinding billingBinding = this.holder;
                ((ToolbarBinding) billingBinding.signal).data = errorMessage;
                ((ExpandedChangeListener) billingBinding.listener).onChanged();
                return;
            case 1:
                BillingBinding billingBinding2 = this.holder;
                ((ToolbarBinding) billingBinding2.signal).data = errorMessage;
                ((ExpandedChangeListener) billingBinding2.listener).onChanged();
                return;
            default:
                BillingBinding billingBinding3 = this.holder;
                ((ToolbarBinding) billingBinding3.signal).data = errorMessage;
                ((ExpandedChangeListener) billingBinding3.listener).onChanged();
                return;
        }
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onSuccess(QueryInfo queryInfo) {
        String query;
        switch (this.kind) {
            case 0:
                query = queryInfo.getQuery();
                BillingBinding billingBinding = this.holder;
                String str = this.placementId;
                billingBinding.onQueryInfo(str, query, queryInfo);
                return;
            case 1:
                query = queryInfo.getQuery();
                BillingBinding billingBinding2 = this.holder;
                String str2 = this.placementId;
                billingBinding2.onQueryInfo(str2, query, queryInfo);
                return;
            default:
                query = queryInfo.getQuery();
                BillingBinding billingBinding3 = this.holder;
                String str3 = this.placementId;
                billingBinding3.onQueryInfo(str3, query, queryInfo);
                return;
        }
    }
}
