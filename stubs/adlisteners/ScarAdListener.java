package adlisteners;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Unity Ads' SCAR ad listener base (Unity Ads is not rebuilt here): the listener the
 * load result goes to, the full-screen callback handed to the loaded ad, the holder of the loaded
 * ad and an optional loaded listener.
 */
public abstract class ScarAdListener {
    public Events adListener;
    public FullScreenContentCallback fullScreenContentCallback;
    public final AdHolder adHolder = new AdHolder();
    public AdLoadedListener loadedListener;

    /** Hears how a load ended. */
    public interface Events {
        void onAdLoaded();

        void onAdFailedToLoad(int code, String message);
    }

    /** Holds the loaded ad. */
    public static final class AdHolder {
        public Object ad;
    }
}
