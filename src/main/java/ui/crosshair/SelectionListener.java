package ui.crosshair;

/**
 * Told which value a crosshair list row stands for when it is tapped: a crosshair drawable id or
 * a colour.
 */
public interface SelectionListener {
    void onSelected(int value);
}
