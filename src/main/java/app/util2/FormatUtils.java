/*
 * Formatting helpers that name a preset color, merge two strings character by character, and round
 * a non-negative count down into coarse buckets capped at 50000.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;

public abstract class FormatUtils {
    /**
     * Parses each entry of a string-array resource with Color.parseColor and compares it to color.
     * The index of the first match picks a fixed English name; an index past 7, or no match at
     * all, gives Custom. An entry that Color.parseColor cannot parse throws
     * IllegalArgumentException.
     */
    public static String colorName(int color, Context context) {
        // array resource holding the preset colors
        String[] colorValues = context.getResources().getStringArray(2130903043);
        for (int i = 0; i < colorValues.length; i++) {
            if (color == Color.parseColor(colorValues[i]))
                switch (i) {
                    case 0:
                        return "White";
                    case 1:
                        return "Green";
                    case 2:
                        return "Yellow Green";
                    case 3:
                        return "Green Yellow";
                    case 4:
                        return "Yellow";
                    case 5:
                        return "Cyan";
                    case 6:
                        return "Pink";
                    case 7:
                        return "Red";
                    default:
                        return "Custom";
                }
        }
        return "Custom";
    }

    /**
     * Alternates characters, starting with first: "abc" and "xy" give "axbyc". first must be as
     * long as second or exactly one longer, else IllegalArgumentException.
     */
    public static String interleave(String first, String second) {
        if (first.length() - second.length() < 0
                || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder finalCode = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            finalCode.append(first.charAt(i));
            if (second.length() > i) {
                finalCode.append(second.charAt(i));
            }
        }
        return finalCode.toString();
    }

    /**
     * Rounds down to a step that grows with the value: 20 below 100, 100 below 1000, 200 below
     * 2000, 500 below 5000, 1000 below 10000, 2000 below 20000 and 5000 below 50000. Negatives
     * give 0, and 50000 or more gives 50000. For example, 1370 gives 6 × 200 = 1200, and 47 gives
     * 2 × 20 = 40.
     */
    public static final long roundToBucket(long j) {
        if (j < 0L) {
            return 0L;
        }
        if (j < 100L) {
            return 20L * (j / 20L);
        }
        if (j < 1000L) {
            return 100L * (j / 100L);
        }
        if (j < 2000L) {
            return 200L * (j / 200L);
        }
        if (j < 5000L) {
            return 500L * (j / 500L);
        }
        if (j < 10000L) {
            return (j / 1000L) * 1000L;
        }
        if (j < 20000L) {
            return 2000L * (j / 2000L);
        }
        return j < 50000L ? (j / 5000L) * 5000L : 50000L;
    }
}
