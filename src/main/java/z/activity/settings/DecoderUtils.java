/*
 * More Object-taking wrappers, around Intent, Cursor, ContentResolver, SharedPreferences, View,
 * Build and MediaStore calls. There are also readers for fields of ReportIssueActivity and
 * SettingClickListener. Each is gated by zeroGate, hexGate, viewGate or activityGate in the same
 * way as ActivityHelpers. hashOf is the shared primitive behind every guard in the package: each
 * guard XORs a constant with hashOf of a fixed string. A failed guard gives null, 0 or false
 * instead of calling through, which looks like an empty result. The short-array and hex-text
 * decoders don't consult any guard.
 */
package z.activity.settings;

import app.ui.SettingClickListener;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import app.GameModeSettings;
import z.activity.SettingActivity;

public class DecoderUtils {
    public static int seed = 49;

    /**
     * Plain pass-through to Class.forName, which initializes the named class and throws
     * ClassNotFoundException when it can't be resolved.
     */
    public static Class<?> forName(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static String decode(short[] codes, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (codes[offset + i] ^ xorKey);
        return new String(chars);
    }

    /**
     * Same XOR-per-short rebuild as decode; both give identical output for identical arguments.
     */
    public static String xorShorts(short[] codes, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (codes[offset + i] ^ xorKey);
        return new String(chars);
    }

    /**
     * Returns the runtime class of whatever object it gets. Returns null when the guard fails and
     * throws NullPointerException on a null argument.
     */
    public static Class checkActivity(Object o) {
        return zeroGate() < 0 ? o.getClass() : null;
    }

    public static boolean moveToFirst(Object cursor) {
        return zeroGate() <= 0 ? ((Cursor) cursor).moveToFirst() : false;
    }

    /**
     * String.hashCode is defined by the characters alone, so for the fixed strings the guards pass
     * in, each guard yields the same value on every run and device.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }

    // Guard value; always negative
    public static int zeroGate() {
        // XORs its constant with hashOf of a two-character string; wrappers in all four helper
        // classes branch on the result.
        return 0xffff23dc ^ hashOf("\u06e1\u06e1");
    }

    public static Intent putStringExtra(Object intent, Object key, Object value) {
        return ViewHelpers.viewGate() < 0 ? ((Intent) intent).putExtra((String) key, (String) value) : null;
    }

    /**
     * Pairs with ActivityHelpers.getIndex, which reads the index field of the same
     * SettingClickListener.
     */
    public static SettingActivity getActivity(Object listener) {
        return zeroGate() <= 0 ? ((SettingClickListener) listener).settingActivity : null;
    }

    /**
     * If hexGate is positive the cursor is left open, so the caller's resource would not be
     * released here.
     */
    public static void closeCursor(Object cursor) {
        if (HexDecoder.hexGate() <= 0) {
            ((Cursor) cursor).close();
        }
    }

    public static void setVisibility(Object view, int visibility) {
        if (zeroGate() < 0) {
            ((View) view).setVisibility(visibility);
        }
    }

    /**
     * Returns the editor for chaining but only stages the value; nothing is stored until apply or
     * commit runs on that editor.
     */
    public static SharedPreferences.Editor putBoolean(Object editor, Object key, boolean value) {
        return HexDecoder.hexGate() <= 0 ? ((SharedPreferences.Editor) editor).putBoolean((String) key, value) : null;
    }

    public static String builderToString(Object builder) {
        return ViewHelpers.viewGate() < 0 ? ((StringBuilder) builder).toString() : null;
    }

    public static String concat(Object text, Object suffix) {
        return HexDecoder.hexGate() < 0 ? ((String) text).concat((String) suffix) : null;
    }

    public static int getColumnIndex(Object cursor, Object column) {
        return HexDecoder.hexGate() <= 0 ? ((Cursor) cursor).getColumnIndex((String) column) : 0;
    }

    public static ContentResolver getContentResolver(Object context) {
        return ViewHelpers.viewGate() < 0 ? ((Context) context).getContentResolver() : null;
    }

    public static Uri getData(Object intent) {
        return zeroGate() < 0 ? ((Intent) intent).getData() : null;
    }

    public static int getItemId(Object item) {
        return zeroGate() < 0 ? ((MenuItem) item).getItemId() : 0;
    }

    public static Integer boxInt(int value) {
        // Integer.valueOf may return a cached instance for small values, so compare results with
        // equals rather than ==.
        return zeroGate() < 0 ? Integer.valueOf(value) : null;
    }

    public static boolean isSending(Object activity) {
        return ViewHelpers.viewGate() < 0 ? ((ReportIssueActivity) activity).sending : false;
    }

    public static String decodeHexText(String hex) {
        String decrypt = "";
        String xor_code = "";
        for (int loop = 0; loop < 15; loop++) {
            decrypt = new StringBuffer().append(decrypt).append(Integer.toHexString(loop)).toString();
            xor_code = new StringBuffer().append(xor_code).append((int) (Math.random() * 10) ^ loop).toString();
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte through the digit table built above, high
        // nibble first, for example "3a" to 0x3a; odd-length input throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = decrypt.indexOf(hex.charAt(i));
            int lo = decrypt.indexOf(hex.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] raw = bos.toByteArray();
        String left_right_word = "a";
        while (left_right_word.length() > 0) {
            left_right_word = "";
            if ("".length() == 0) left_right_word = "a";
        }
        int i = 0;
        int length = left_right_word.length();
        int keylen = xor_code.length();
        for (int j = 0; j < length; j++) {
            raw[j] ^= xor_code.charAt(j % keylen);
        }
        for (; i < raw.length; i = "".length() + 1) {}
        return new String(raw);
    }

    public static GameModeSettings getGameModeSettings(Object activity) {
        return ViewHelpers.viewGate() <= 0 ? ((ReportIssueActivity) activity).settingsStore : null;
    }

    /**
     * Intent.setData clears any MIME type set earlier, so pairing it with ActivityHelpers.setType
     * depends on the order of the two calls.
     */
    public static Intent setData(Object intent, Object uri) {
        return ViewHelpers.viewGate() <= 0 ? ((Intent) intent).setData((Uri) uri) : null;
    }

    /**
     * Returns the fixed MediaStore URI for images on external storage.
     */
    public static Uri imagesUri() {
        return zeroGate() <= 0 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : null;
    }

    public static Resources getResources(Object view) {
        return ViewHelpers.viewGate() <= 0 ? ((View) view).getResources() : null;
    }

    public static boolean stringEquals(Object text, Object other) {
        return zeroGate() <= 0 ? ((String) text).equals(other) : false;
    }

    /**
     * The raw HashMap cast accepts any key type, and a missing key and a stored null both come
     * back as null.
     */
    public static Object mapGet(Object map, Object key) {
        return zeroGate() <= 0 ? ((HashMap) map).get(key) : null;
    }

    /**
     * Build.MODEL here and Build.VERSION.RELEASE in buildRelease are device constants, so both
     * return the same text for the whole process.
     */
    public static String buildModel() {
        return ViewHelpers.viewGate() <= 0 ? Build.MODEL : null;
    }

    public static ClipData getClipData(Object intent) {
        return zeroGate() < 0 ? ((Intent) intent).getClipData() : null;
    }

    /**
     * ContentResolver.query can itself return null, so a null result means either a failed guard
     * or no cursor; callers must check before moveToFirst.
     */
    public static Cursor query(Object resolver, Object uri, Object projection, Object selection, Object selectionArgs, Object sortOrder) {
        return ActivityHelpers.activityGate() < 0
                ? ((ContentResolver) resolver).query((Uri) uri, (String[]) projection, (String) selection, (String[]) selectionArgs, (String) sortOrder) : null;
    }

    public static String buildRelease() {
        return zeroGate() <= 0 ? Build.VERSION.RELEASE : null;
    }

    public static PackageManager getPackageManager(Object context) {
        return zeroGate() <= 0 ? ((Context) context).getPackageManager() : null;
    }
}
