package adbase;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.c_2;

import adquery.AdQuery;
import scarmeta.AdMetadata;

/**
 * Stand-in for Unity Ads' SCAR ad base (Unity Ads is not rebuilt here): what an ad adapter is
 * built with, its listener and the loaded ad.
 */
public abstract class ScarAdBase {
    public final Context context;
    public final Object adMetadata;
    public final Object adQuery;
    public final Object errorHandler;
    public final int type;
    public Object adListener;
    public Object loadedAd;

    public ScarAdBase(Context context, AdMetadata adMetadata, AdQuery adQuery, c_2 errorHandler, int type) {
        this.context = context;
        this.adMetadata = adMetadata;
        this.adQuery = adQuery;
        this.errorHandler = errorHandler;
        this.type = type;
    }

    public abstract void loadAd(AdRequest adRequest);
}
