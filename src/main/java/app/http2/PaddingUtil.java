package app.http2;

import java.io.IOException;

public abstract class PaddingUtil {
    public static int computePadding(int length, int flags, int padding) throws IOException {
        // Flag 0x8: one byte of the length holds the padding size.
        if ((flags & 8) != 0) {
            length -= 1;
        }

        // Example: length 10 with flag 8 and padding 3 returns 6; padding 10 throws.
        if (padding > length) {
            throw new IOException(androidx.datastore.preferences.protobuf.g.i(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
        }

        return length - padding;
    }
}
