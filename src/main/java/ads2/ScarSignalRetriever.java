/*
 * Requests an ad-query signal for a placement from the Google Mobile Ads SDK and routes the answer
 * through a QueryInfoCallback into a BillingBinding. That binding is built from the caller's
 * listener, the loader and the result holder. Requests without a placement are answered at once
 * with an error text.
 */
package ads2;

import adtypes.AdType;

import android.content.Context;

import billing.BillingBinding;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import listeners.ExpandedChangeListener;

import signals.SignalLoader;
import appbar.ToolbarBinding;

import app.base.ByteArrayOps;

public final class ScarSignalRetriever extends ByteArrayOps {
    public SignalLoader loader;

    @Override
    public final void retrieveSignal(Context context, String placementId, AdType dpConfiguration, ExpandedChangeListener cancelableTaskCompletionSource, ToolbarBinding finalSignal) {
        AdRequest build = new AdRequest.Builder().build();
        // The binding carries the listener and the finalSignal that QueryInfoCallback writes into
        // on failure.
        BillingBinding holder = new BillingBinding(cancelableTaskCompletionSource, 2, this.loader, finalSignal);
        QueryInfoCallback tagFormat = new QueryInfoCallback(0);
        tagFormat.placementId = placementId;
        tagFormat.holder = holder;
        int ordinal = dpConfiguration.ordinal();
        // Ordinal 0 maps to interstitial and 1 to rewarded; every other ordinal, 2 included, maps
        // to banner.
        AdFormat adFormat = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? AdFormat.BANNER : AdFormat.BANNER : AdFormat.REWARDED : AdFormat.INTERSTITIAL;
        QueryInfo.generate(context, adFormat, build, tagFormat);
    }

    @Override
    public final void retrieveSignalWithoutPlacement(Context context, AdType dpConfiguration, ExpandedChangeListener cancelableTaskCompletionSource, ToolbarBinding finalSignal) {
        // The refusal text is written before the listener is notified, and no SDK call is made.
        finalSignal.data = "Operation Not supported: GMA v2000 - SCAR signal retrieval without a placementId not relevant.";
        cancelableTaskCompletionSource.onChanged();
    }
}
