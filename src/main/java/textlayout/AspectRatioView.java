/*
 * Contract for views that accept a float aspect ratio.
 */
package textlayout;

public interface AspectRatioView {
    void setAspectRatio(float f);
}
