// Stand-in for Kotlin's CharArray.concatToString(start, end): the chars from start up to end as a
// String.
package strings;

public final class CharArrays {
    public static String concatToString(char[] chars, int start, int end) {
        return new String(chars, start, end - start);
    }
}
