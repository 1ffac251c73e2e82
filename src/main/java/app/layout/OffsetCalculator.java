/*
 * Computes a layout offset from a start offset and an item size. Example with start 100 and size
 * 40: mode 0 gives 0, 1 gives 30 (centred), 2 gives 60. Other ordinals throw.
 */
package app.layout;

import U6.OffsetMode;
import app.error.UnexpectedCaseException;

public final class OffsetCalculator {
    public static final int calculate(int startOffset, int itemSize, OffsetMode mode) {
        int offset = startOffset - itemSize;
        switch (mode.ordinal()) {
            case 0: 
                return 0;
            case 1: 
                return offset / 2;
            case 2: 
                return offset;
        }
        throw new UnexpectedCaseException(13);
    }
}
