/*
 * Four named scale modes, with no behaviour of their own.
 */
package app.ui.click;

public enum ScaleType {
    NO_SCALE, FIT, FILL, STRETCH
}
