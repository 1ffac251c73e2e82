// Stand-in for a library's linear interpolation helper: base plus fraction of the step from start
// to end.
package app.util;

public final class MathUtils {
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
