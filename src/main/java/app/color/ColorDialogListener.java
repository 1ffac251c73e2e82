package app.color;

/**
 * Listener of the colour picker dialog: each colour the user moves to, then the confirmation.
 */
public interface ColorDialogListener {
    void onColorChanged(int color);

    void onColorConfirmed();
}
