// Stand-in for a library's string helper: the prefix followed by the number.
package text;

public final class Strings {
    public static String append(int value, String prefix) {
        return prefix + value;
    }
}
