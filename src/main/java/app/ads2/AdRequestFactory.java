/*
 * Builds AdMob ad requests. createBuilder sets the request agent from info and attaches an extras
 * bundle keyed to AdMobAdapter. createRequest sets the query as the ad string and then builds the
 * request.
 */
package app.ads2;

import android.os.Bundle;

import app.adconfig.AdRequestConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public AdRequestConfig info;

    public final AdRequest createRequest(String query) {
        return createBuilder()
                .setAdString(query)
                .build();
    }

    public final AdRequest.Builder createBuilder() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // info must be assigned before any call, or reading requestAgent throws
        // NullPointerException.
        builder.setRequestAgent(info.requestAgent);

        Bundle extras = new Bundle();
        extras.putString("query_info_type", "requester_type_5");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        return builder;
    }
}
