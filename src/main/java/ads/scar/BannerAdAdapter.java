/*
 * Puts a Google AdView inside a Unity BannerView and loads it; callers must set the container,
 * view and size fields before calling loadAd.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.banners.BannerView;

import adbase.ScarAdBase;
import scarmeta.AdMetadata;

/** Loads a Google {@link AdView} into a Unity {@link BannerView}. */
public final class BannerAdAdapter extends ScarAdBase {

  public BannerView bannerContainer;
  public int adWidth;
  public int adHeight;

  public AdView adView;

  public BannerAdAdapter(Context context,
      AdMetadata adConfig,
      Object adInfo,
      c_2 errorHandler,
      int adType) {
    super(context, adConfig, adInfo, errorHandler, adType);
  }

  @Override
  public void loadAd(AdRequest adRequest) {
    // Skips silently if either view is unset. Size, unit id and listener are applied before loadAd
    // so the request carries them. adListener must be a BannerAdListener, or the cast throws.
    if (bannerContainer != null && adView != null) {
      bannerContainer.addView(adView);
      // adWidth and adHeight go to AdSize exactly as given, with no scaling.
      adView.setAdSize(new AdSize(adWidth, adHeight));
      adView.setAdUnitId(((AdMetadata) adMetadata).adUnitId);
      adView.setAdListener(((BannerAdListener) adListener).listener);
      adView.loadAd(adRequest);
    }
  }
}
