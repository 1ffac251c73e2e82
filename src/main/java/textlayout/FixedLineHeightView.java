/*
 * Contract for views that accept an integer fixed line height.
 */
package textlayout;

public interface FixedLineHeightView {
    void setFixedLineHeight(int i);
}
