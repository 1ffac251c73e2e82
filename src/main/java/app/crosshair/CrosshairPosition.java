package app.crosshair;

import app.GameModeSettings;

/**
 * Stores where the crosshair was moved to (the "x" and "y" settings the overlay starts from).
 */
public final class CrosshairPosition {
    public final GameModeSettings settings;

    public CrosshairPosition(GameModeSettings settings) {
        this.settings = settings;
    }

    public void updateX(float x) {
        settings.setX(x);
    }

    public void updateY(float y) {
        settings.setY(y);
    }
}
