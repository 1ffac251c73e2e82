package app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/**
 * The app's settings: one SharedPreferences, read as prefs or preferences, and its editor. The
 * Application makes it ready before any screen asks for it.
 */
public final class GameModeSettings {
    private static GameModeSettings instance;

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private GameModeSettings(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences = this.prefs;
        this.editor = this.prefs.edit();
    }

    public static void init(Context context) {
        instance = new GameModeSettings(context.getApplicationContext());
    }

    public static GameModeSettings getInstance() {
        return instance;
    }

    /**
     * The stored purchase state, written only by the billing code (setSubscribed).
     */
    public boolean isSubscribed() {
        return prefs.getBoolean("isSubscribed", false);
    }

    public void setSubscribed(boolean subscribed) {
        editor.putBoolean("isSubscribed", subscribed).apply();
    }

    /** Premium features follow the stored purchase state. */
    public boolean isPremium() {
        return isSubscribed();
    }

    /** Ads are left out only for the stored purchase state. */
    public boolean isAdFree() {
        return isSubscribed();
    }

    /** The product of the last purchase ("productID"); empty when none was made. */
    public String getProductId() {
        return prefs.getString("productID", "");
    }

    /** Whether the billing code has stored a subscription expiry time. */
    public boolean hasExpiryTime() {
        return prefs.contains("expiryTimeMillis");
    }

    /**
     * The rewards unlocked by a watched ad whose time (rewardExpiryTime_<name>) has not run out,
     * as a copy.
     */
    public Set<String> getUnlockedRewards() {
        Set<String> unlocked = new HashSet<>();
        long now = System.currentTimeMillis();
        for (String name : prefs.getStringSet("unlockedRewards", new HashSet<>())) {
            if (prefs.getLong("rewardExpiryTime_" + name, 0L) > now) {
                unlocked.add(name);
            }
        }
        return unlocked;
    }

    /** The apps chosen for the launcher, stored as a JSON list under "selectedApps". */
    public ArrayList<AppInfo> getSelectedApps() {
        String json = prefs.getString("selectedApps", null);
        if (json == null) {
            return new ArrayList<>();
        }
        ArrayList<AppInfo> apps = new Gson().fromJson(json, new TypeToken<ArrayList<AppInfo>>() {
        }.getType());
        return apps != null ? apps : new ArrayList<>();
    }

    /** How far one press of the crosshair d-pad moves it. */
    public int getDpadStepsOffset() {
        return prefs.getInt("dpadStepsOffset", 1);
    }

    public void setDpadStepsOffset(int steps) {
        editor.putInt("dpadStepsOffset", steps).apply();
    }

    public int getMoveStep() {
        return getDpadStepsOffset();
    }

    /** The stored y of the panel handle in portrait, or the given default. */
    public int getPanelHandlePositionPortraitY(int defaultY) {
        return prefs.getInt("panelHandlePositionPortraitY", defaultY);
    }

    /** The stored y of the panel handle in landscape, or the given default. */
    public int getPanelHandlePositionLandscapeY(int defaultY) {
        return prefs.getInt("panelHandlePositionLandscapeY", defaultY);
    }

    public int getPortraitPosition(int defaultY) {
        return getPanelHandlePositionPortraitY(defaultY);
    }

    public int getLandscapePosition(int defaultY) {
        return getPanelHandlePositionLandscapeY(defaultY);
    }

    /** The panel's y in portrait (the upper position), from the given default. */
    public int topPanelOffset(int defaultY) {
        return getPanelHandlePositionPortraitY(defaultY);
    }

    /** The panel's y in landscape, from the given default. */
    public int bottomPanelOffset(int defaultY) {
        return getPanelHandlePositionLandscapeY(defaultY);
    }

    /** The crosshair's stored x on screen (0 when never moved). */
    public float getX() {
        return prefs.getFloat("x", 0.0f);
    }

    public void setX(float x) {
        editor.putFloat("x", x).apply();
    }

    /** The crosshair's stored y on screen (0 when never moved). */
    public float getY() {
        return prefs.getFloat("y", 0.0f);
    }

    public void setY(float y) {
        editor.putFloat("y", y).apply();
    }
}
