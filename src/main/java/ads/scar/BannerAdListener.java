package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import adlisteners.ScarAdListener;
import ads.BannerAdEventListener;

/** Holds the GMA ad listener of a banner ad together with its handler and adapter. */
public final class BannerAdListener extends ScarAdListener {

  public final BannerAdAdapter adapter;
  public final ScarBannerAdHandler handler;
  /**
   * Built with this holder and code 2; the adapter passes this object to AdView.setAdListener.
   */
  public final BannerAdEventListener listener = new BannerAdEventListener(this, 2);

  public BannerAdListener(ScarBannerAdHandler handler, BannerAdAdapter adapter) {
    this.handler = handler;
    this.adapter = adapter;
  }

}
