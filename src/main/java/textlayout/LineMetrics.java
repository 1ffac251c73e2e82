/*
 * Accumulates the largest max-lines value, hidden-line count and aspect ratio reported so far.
 * updateMax only ever raises the three fields it touches and never lowers them.
 */
package textlayout;

public final class LineMetrics {
    public int lineCount;
    public float aspectRatio;
    public int maxHiddenLines;
    public int maxLines;

    // Bits of mask: 1 resets the first int, 2 the second int, 4 the float to zero.
    public static void update$default(LineMetrics lineMetrics, int i, int i2, float f, int i3) {
        int i4 = i3 & 1;
        int i5 = i4 != 0 ? 0 : i;
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            f = 0.0f;
        }
        lineMetrics.updateMax(f, i5, i2);
    }

    public final void updateMax(float f, int i, int i2) {
        this.maxLines = Math.max(this.maxLines, i);
        this.maxHiddenLines = Math.max(this.maxHiddenLines, i2);
        this.aspectRatio = Math.max(this.aspectRatio, f);
    }

    /**
     * A ratio counts as present only once some update has raised it above zero, its starting
     * value.
     */
    public final boolean hasAspectRatio() {
        return this.aspectRatio > 0.0f;
    }
}
