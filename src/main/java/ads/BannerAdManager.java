package ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import app.GameModeSettings;

/**
 * The banner of a screen: its view, the container it is shown in, and the settings that count its
 * clicks.
 */
public final class BannerAdManager {
    public final Context context;
    public final FrameLayout container;
    public final GameModeSettings settings;
    public AdView adView;

    public BannerAdManager(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        this.settings = GameModeSettings.getInstance();
    }
}
