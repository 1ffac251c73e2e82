package app.text;

/**
 * Small string builders for toString() texts and paths.
 */
public final class AppendUtils {
    private AppendUtils() {
    }

    /** Appends the value and the closing text and returns the whole text. */
    public static String finish(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return finish(builder, value, tail);
    }

    public static String concat(StringBuilder builder, Object value, String tail) {
        return finish(builder, value, tail);
    }

    public static String appendAll(StringBuilder builder, Object value, String tail) {
        return finish(builder, value, tail);
    }

    public static String append(String text, String more) {
        return text + more;
    }

    /** The builder's text with every separator replaced by the line break. */
    public static String joinWith(StringBuilder builder, String lineBreak, String separator) {
        return builder.toString().replace(separator, lineBreak);
    }
}
