package app.colorpicker;

/**
 * Collects the colour picker's settings: style is the dialog type, initialColor the colour it
 * starts on.
 */
public final class OptionDialogBuilder {
    public int style;
    public int initialColor;

    public ColorPickerDialog build() {
        return ColorPickerDialog.newInstance(style, initialColor);
    }
}
