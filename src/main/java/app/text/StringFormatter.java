package app.text;

/**
 * Names of permission types and storage types, and small string builders.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * The name of a permission type (as ViewFinder.toPermissionType gives it); types that ask for
     * the same permission share a name.
     */
    public static String permissionName(int type) {
        switch (type) {
            case 2:
                return "OVERLAY";
            case 4:
            case 5:
            case 6:
                return "WRITE_SETTINGS";
            case 8:
                return "NOTIFICATION_POLICY";
            case 9:
                return "ACCESSIBILITY";
            case 10:
                return "READ_PHONE_STATE";
            case 11:
                return "LOCATION";
            case 12:
                return "READ_STORAGE";
            case 13:
                return "STORAGE";
            case 16:
            case 17:
                return "RECORD_AUDIO";
            default:
                return "TYPE_" + type;
        }
    }

    public static String format(int type) {
        return permissionName(type);
    }

    /**
     * The name of a storage type as StorageLocations parses it back: 1 "INTERNAL", 2 "EXTERNAL".
     */
    public static String nameOf(int type) {
        switch (type) {
            case 1:
                return "INTERNAL";
            case 2:
                return "EXTERNAL";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Appends the value and the closing character and returns the whole text.
     */
    public static String build(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
