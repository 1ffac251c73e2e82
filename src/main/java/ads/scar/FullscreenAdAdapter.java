/*
 * Loads and shows Google fullscreen ads: interstitial when adType is 0 and rewarded for any other
 * value. loadAd passes the load callback held by the matching listener type in adListener, so that
 * field must be an InterstitialAdListener for type 0 and a RewardedAdListener otherwise. show
 * reads loadedAd, so a completed load must fill it first. Until then, show sends the value a_2.a
 * builds from the metadata to the error handler.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;

import adbase.ScarAdBase;
import adquery.AdQuery;
import scarmeta.AdMetadata;
import scarmeta.FullscreenAd;

/** Loads and shows a Google interstitial ad (type 0) or a rewarded ad (any other type). */
public final class FullscreenAdAdapter extends ScarAdBase implements FullscreenAd {

  public final int adType;

  public FullscreenAdAdapter(Context context,
      AdMetadata adConfig,
      AdQuery adQuery,
      c_2 errorHandler,
      int adType) {
    // The base class always receives 1 as its type. The interstitial or rewarded choice lives only
    // in the local adType field.
    super(context, adConfig, adQuery, errorHandler, 1);
    this.adType = adType;
  }

  @Override
  public void loadAd(AdRequest adRequest) {
    switch (adType) {
      case 0:
        InterstitialAd.load(context, ((AdMetadata) adMetadata).adUnitId, adRequest, ((InterstitialAdListener) adListener).loadListener);
        break;
      default:
        RewardedAd.load(context, ((AdMetadata) adMetadata).adUnitId, adRequest, ((RewardedAdListener) adListener).loadListener);
        break;
    }
  }

  @Override
  public void show(Activity activity) {
    switch (adType) {
      case 0:
        if (loadedAd != null)
          ((InterstitialAd) loadedAd).show(activity);
        else ((c_2) errorHandler).handleError(a_2.a((AdMetadata) adMetadata));
        break;
      default:
        // Rewarded ads are shown with the listener's show callback, which receives the
        // earned-reward event. Interstitials take no such argument.
        if (loadedAd != null)
          ((RewardedAd) loadedAd).show(activity, ((RewardedAdListener) adListener).showListener);
        else ((c_2) errorHandler).handleError(a_2.a((AdMetadata) adMetadata));
        break;
    }
  }
}
