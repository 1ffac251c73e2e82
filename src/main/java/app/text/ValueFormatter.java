package app.text;

/**
 * Formats a video's duration (already "mm:ss") as the row's labelled duration text, like the
 * row's other labelled values.
 */
public final class ValueFormatter {
    private ValueFormatter() {
    }

    public static String format(String duration) {
        return "Duration: " + duration;
    }
}
