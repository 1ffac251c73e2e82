package text;

/**
 * Turns a media file name into a screen title: the name without its extension.
 */
public final class TitleFormatter {
    private TitleFormatter() {
    }

    public static String format(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
