package z2;

/**
 * Stand-in for the transport library's encoded event payload (shrunk name k_2): the encoding name
 * and the bytes.
 */
public final class k_2 {
    public final String encoding;
    public final byte[] bytes;

    public k_2(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
