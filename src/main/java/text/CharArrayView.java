/*
 * Exposes a char array as a CharSequence whose length is the public count, which starts at the
 * array length and callers can change.
 */
package text;

import kotlin.text.StringsKt;

public final class CharArrayView implements CharSequence {
    public final char[] chars;

    public int count;

    public CharArrayView(char[] chars) {
        this.chars = chars;
        this.count = chars.length;
    }

    @Override // java.lang.CharSequence
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return this.count;
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int start, int end) {
        // The end is clamped to count, so with count 3, subSequence(0, 10) yields chars 0 to 2.
        return StringsKt.concatToString(this.chars, start, Math.min(end, this.count));
    }

    @Override // java.lang.CharSequence
    public final String toString() {
        int length = length();
        return StringsKt.concatToString(this.chars, 0, Math.min(length, this.count));
    }
}
