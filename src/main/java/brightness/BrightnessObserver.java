/*
 * Reacts to content-observer change notifications by copying the system screen brightness into an
 * overlay panel's brightness seek bar. The AnimationHolder supplies both the listener, whose
 * target is an OverlayPanel, and the ContentResolver. Nothing happens while the listener is null.
 */
package brightness;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import holders.AnimationHolder;
import app.ads.BrightnessHolder;
import app.overlay3.OverlayPanel;
import app.ui.indicatorSeekbar.IndicatorSeekBar;

public final class BrightnessObserver extends ContentObserver {
    public final AnimationHolder state;

    public BrightnessObserver(AnimationHolder animationHolder, Handler handler) {
        super(handler);
        this.state = animationHolder;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AnimationHolder animationHolder = this.state;
        BrightnessHolder brightnessHolder = (BrightnessHolder) animationHolder.listener;
        ContentResolver contentResolver = (ContentResolver) animationHolder.resolver;
        if (brightnessHolder != null) {
            // Default used when the resolver is null or the setting is missing. It maps to
            // 127*100/255 = 49 percent, while 255 maps to 100 and 0 to 0.
            int brightness = 127;
            if (contentResolver != null) {
                try {
                    brightness = Settings.System.getInt(contentResolver, "screen_brightness");
                } catch (Settings.SettingNotFoundException ignored) {
                }
            }
            // System brightness runs 0..255, the seek bar 0..100
            int percent = (brightness * 100) / 255;
            OverlayPanel overlayPanel = (OverlayPanel) ((BrightnessHolder) animationHolder.listener).target;
            // With rotation lock enabled, the bar shows touchCount instead, and the brightness
            // just read is ignored.
            if (overlayPanel.rotationLockEnabled) {
                IndicatorSeekBar indicatorSeekBar = overlayPanel.brightnessSeekBar;
                if (indicatorSeekBar != null) {
                    indicatorSeekBar.setProgress(overlayPanel.touchCount);
                    return;
                }
                return;
            }
            // A panel without a seek bar is left unchanged.
            IndicatorSeekBar indicatorSeekBar2 = overlayPanel.brightnessSeekBar;
            if (indicatorSeekBar2 != null) {
                indicatorSeekBar2.setProgress(percent);
            }
        }
    }
}
