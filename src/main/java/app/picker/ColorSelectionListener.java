package app.picker;

/**
 * Receives a picked colour; fromUser tells a user's pick from one set by code.
 */
public interface ColorSelectionListener {
    void onColorSelected(int color, boolean fromUser);
}
