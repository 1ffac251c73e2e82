package ads.scar;

import ads.FullScreenCallback;
import ads.InterstitialLoadCallback;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adlisteners.ScarAdListener;

/** Holds the GMA load and show callbacks of an interstitial ad together with its handler and adapter. */
public final class InterstitialAdListener extends ScarAdListener {

  public final ScarInterstitialAdHandler handler;
  public final FullscreenAdAdapter adapter;
  /**
   * Both callbacks hold this object, so they reach the handler and adapter fields assigned in the
   * constructor.
   */
  public final InterstitialLoadCallback loadListener = new InterstitialLoadCallback(this, 2);
  public final FullScreenCallback showListener = new FullScreenCallback(this, 4);

  public InterstitialAdListener(ScarInterstitialAdHandler handler, FullscreenAdAdapter adapter) {
    this.handler = handler;
    this.adapter = adapter;
  }
}
