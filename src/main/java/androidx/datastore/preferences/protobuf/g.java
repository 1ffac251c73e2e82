package androidx.datastore.preferences.protobuf;

/**
 * App helpers under a library package name: string joining for paths and the readable name of a
 * recording track type for the logs.
 */
public final class g {
    private g() {
    }

    /** Appends the three parts to the builder and returns the whole text. */
    public static String l(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** The first text, the first number, the second text and the second number, joined. */
    public static String i(int first, int second, String before, String between) {
        return before + first + between + second;
    }

    /** The name of a track type: 1 video, 2 audio. */
    public static String y(int trackType) {
        return trackType == 1 ? "VIDEO" : trackType == 2 ? "AUDIO" : "null";
    }
}
