/*
 * Immutable pair of a maxLines limit and a minHiddenLines count, compared by value so that equal
 * settings match in hash-based collections.
 */
package textlayout;

import app.text.StringFormatter;

public final class LineClampParams {
    public final int maxLines;
    public final int minHiddenLines;

    public LineClampParams(int i, int i2) {
        this.maxLines = i;
        this.minHiddenLines = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineClampParams)) {
            return false;
        }
        LineClampParams lineClampParams = (LineClampParams) obj;
        // Both fields must match; the instanceof check rejects null and objects of other types.
        return this.maxLines == lineClampParams.maxLines && this.minHiddenLines == lineClampParams.minHiddenLines;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so maxLines 3 and minHiddenLines 1 hash to 3
        // * 31 + 1 = 94.
        return Integer.hashCode(this.minHiddenLines) + (Integer.hashCode(this.maxLines) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Params(maxLines=");
        sb.append(this.maxLines);
        sb.append(", minHiddenLines=");
        return StringFormatter.build(sb, this.minHiddenLines, ')');
    }
}
