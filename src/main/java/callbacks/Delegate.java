package callbacks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.HashSet;
import java.util.Set;

import app.GameModeSettings;
import app.overlay3.OverlayPanel;
import app.panel.ScreencastSettingsFragment;
import app.rewards.CountdownListener;
import app.rewards.ExpiryCountdown;
import z.activity.MainActivity;
import z.service.OverlayService;

/**
 * One delegate object for several callers; kind selects the job and how target is cast:
 * 1 the screencast settings' audio option picker, 2 the shared empty instance, 10 the store of
 * unlocked rewards and their expiry, 14 a popup menu's MenuBuilder callback, 16 the overlay
 * panel's audio-capture listener, 19 the screencast service's snapshot callback.
 */
public final class Delegate implements MenuBuilder.Callback {
    public final Object target;
    public final int kind;

    public Delegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public Delegate(int kind) {
        this.kind = kind;
        // The reward store works on the app settings.
        this.target = kind == 10 ? GameModeSettings.getInstance() : null;
    }

    /**
     * Kind 1: stores the audio choice picked in the option dialog. Mode 3 is the source (row 0
     * Mute -1, 1 Microphone, 2 Internal), mode 4 the channel mask (row 0 Single 16, 1 Double 12).
     * A source that records sound needs RECORD_AUDIO: without it the choice waits in
     * pendingAudioSource for the permission result.
     */
    public final void onOptionSelected(int mode, int position) {
        ScreencastSettingsFragment fragment = (ScreencastSettingsFragment) target;
        if (mode == 3) {
            int source = position == 0 ? -1 : position;
            if (source == -1 || com.google.android.play.core.appupdate.b_2.canRecordAudio(fragment.activity)) {
                fragment.prefs.editor.putInt("screencastAudioSource", source).apply();
            } else {
                fragment.pendingAudioSource = source;
                ((MainActivity) fragment.activity).requestPermission(109);
            }
        } else if (mode == 4) {
            fragment.prefs.editor.putInt("screencastAudioChannel", position == 0 ? 16 : 12).apply();
        }
    }

    /**
     * Kind 10: the unlocked reward names, as a copy that callers may change and store back.
     */
    public final Set<String> getUnlockedRewards() {
        GameModeSettings settings = (GameModeSettings) target;
        return new HashSet<>(settings.prefs.getStringSet("unlockedRewards", new HashSet<>()));
    }

    /**
     * Kind 10: starts a countdown to the stored expiry of the reward named key. A reward with no
     * stored expiry, or one already past, finishes at once.
     */
    public final ExpiryCountdown startCountdown(String format, String key, CountdownListener listener) {
        GameModeSettings settings = (GameModeSettings) target;
        long expiry = settings.prefs.getLong("rewardExpiryTime_" + key, 0L);
        long left = Math.max(0L, expiry - System.currentTimeMillis());
        ExpiryCountdown countdown = new ExpiryCountdown(this, left, format, listener, key);
        countdown.start();
        return countdown;
    }

    /**
     * Kind 10: a reward's time is up; its expiry is removed and it leaves the unlocked set.
     */
    public final void clearExpiry(String key) {
        GameModeSettings settings = (GameModeSettings) target;
        Set<String> unlocked = getUnlockedRewards();
        unlocked.remove(key);
        settings.editor.putStringSet("unlockedRewards", unlocked).remove("rewardExpiryTime_" + key).apply();
    }

    /**
     * Kind 16: captured audio goes to the panel's sound visualiser and haptic feedback, whichever
     * are on.
     */
    public final void onAudioData(short[] samples) {
        OverlayPanel panel = (OverlayPanel) target;
        if (panel.screenRecorder != null) {
            panel.screenRecorder.onAudioData(samples);
        }
        if (panel.hapticController != null) {
            panel.hapticController.onAudioData(samples);
        }
    }

    /**
     * Kind 16: the audio capture could not be set up; the visualiser and haptic feedback are told.
     */
    public final void onError() {
        OverlayPanel panel = (OverlayPanel) target;
        if (panel.screenRecorder != null) {
            panel.screenRecorder.onError();
        }
        if (panel.hapticController != null) {
            panel.hapticController.onError();
        }
    }

    /**
     * Kind 19: the screencast service saved a snapshot; the recorder page reloads its list.
     */
    public final void onSnapshotSaved(String path) {
        OverlayService.broadcastToOwnPackage((android.content.Context) target, new Intent("actionScreencastSnapshot"));
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Kind 14: each item carries its own click listener, so the menu callback handles nothing.
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
