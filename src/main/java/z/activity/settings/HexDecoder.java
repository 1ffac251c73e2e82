/*
 * Holds hexGate, one of the package's constant guard values, plus two string decoders. One XORs
 * each short of an array with a key. The other parses hex text pairwise into bytes and XORs them
 * against a generated key string.
 */
package z.activity.settings;

import java.io.ByteArrayOutputStream;

public class HexDecoder {
    public static boolean enabled;

    public static String decodeShorts(short[] codes, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (codes[offset + i] ^ xorKey);
        return new String(chars);
    }

    public static String decode(String hex) {
        String decrypt = "";
        String xor_code = "";
        for (int loop = 0; loop < 15; loop++) {
            decrypt = new StringBuffer().append(decrypt).append(Integer.toHexString(loop)).toString();
            xor_code = new StringBuffer().append(xor_code).append((int) (Math.random() * 10) ^ loop).toString();
        }
        while (decrypt.length() > 0) {}
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        int i = 0;
        // Reads two characters per pass, so odd-length input throws
        // StringIndexOutOfBoundsException.
        while (i < hex.length()) {
            int hi = decrypt.indexOf(hex.charAt(i));
            int lo = decrypt.indexOf(hex.charAt(i + 1));
            bos.write((hi << 4) | lo);
            i += 2;
        }
        byte[] raw = bos.toByteArray();
        int length = raw.length;
        int keylen = xor_code.length();
        for (i = 0; i < length; i++) {
            raw[i] ^= xor_code.charAt(i % keylen);
        }
        return new String(raw);
    }

    // Guard value; always negative
    public static int hexGate() {
        // XORs its constant with hashOf of a two-character string; ActivityHelpers, DecoderUtils
        // and ViewHelpers wrappers branch on it.
        return 0xffff2346 ^ DecoderUtils.hashOf("\u06e8\u06e0");
    }
}
