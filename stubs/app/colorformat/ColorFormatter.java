// Stand-in for the layout library's colour formatter: an ARGB int as #AARRGGBB.
package app.colorformat;

public final class ColorFormatter {
    public static String format(int color) {
        return String.format("#%08X", color);
    }
}
