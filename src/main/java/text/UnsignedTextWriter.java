/*
 * Formats bytes, shorts, ints and longs as unsigned decimal text. The digits go to writeQuoted
 * when the unsigned flag is set and to write otherwise. In both cases a negative input comes out
 * as its unsigned value.
 */
package text;

import writers.TextComposer;

public final class UnsignedTextWriter extends TextComposer {
    public final boolean unsigned;

    public UnsignedTextWriter(TextSink textSink, boolean unsigned) {
        super(textSink, false);
        this.unsigned = unsigned;
    }

    @Override // writers.TextComposer
    public final void writeByte(byte value) {
        if (this.unsigned) {
            // Masking with 255 gives the unsigned value, so byte -1 becomes "255".
            writeQuoted(String.valueOf(value & 255));
        } else {
            write(String.valueOf(value & 255));
        }
    }

    @Override // writers.TextComposer
    public final void writeInt(int value) {
        boolean unsigned = this.unsigned;
        // Int -1 becomes "4294967295".
        String unsignedString = Integer.toUnsignedString(value);
        if (unsigned) {
            writeQuoted(unsignedString);
        } else {
            write(unsignedString);
        }
    }

    @Override // writers.TextComposer
    public final void writeLong(long value) {
        boolean unsigned = this.unsigned;
        String unsignedString = Long.toUnsignedString(value);
        if (unsigned) {
            writeQuoted(unsignedString);
        } else {
            write(unsignedString);
        }
    }

    @Override // writers.TextComposer
    public final void writeShort(short value) {
        if (this.unsigned) {
            // Short -2 masked with 65535 becomes "65534".
            writeQuoted(String.valueOf(value & 65535));
        } else {
            write(String.valueOf(value & 65535));
        }
    }
}
