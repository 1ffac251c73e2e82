/*
 * Static wrappers that take untyped Object arguments, cast them to Android, AppCompat or app
 * types, and make the real call only when a guard from one of the sibling classes passes. When the
 * guard fails, getters return null, 0 or false and void methods do nothing. Each guard is a fixed
 * constant XORed with a String hashCode from DecoderUtils.hashOf, so its value is the same on
 * every call. Helpers mix `< 0` and `<= 0` tests, so a guard of exactly zero would pass only the
 * latter, and a wrong argument type fails at the cast with ClassCastException.
 */
package z.activity.settings;

import app.ui.SettingClickListener;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

public class ActivityHelpers {
    public static int seed = -87;

    /**
     * Rebuilds a string by XORing each of `length` shorts from codes[offset] onward with xorKey,
     * one char per short; for example code 0x41 with key 0 gives 'A'. offset plus length past the
     * array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decode(short[] codes, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (codes[offset + i] ^ xorKey);
        return new String(chars);
    }

    public static int getIndex(Object listener) {
        return activityGate() <= 0 ? ((SettingClickListener) listener).index : 0;
    }

    public static void finish(Object activity) {
        if (activityGate() < 0) {
            ((Activity) activity).finish();
        }
    }

    public static boolean getBooleanExtra(Object intent, Object key, boolean defaultValue) {
        return ViewHelpers.viewGate() < 0 ? ((android.content.Intent) intent).getBooleanExtra((String) key, defaultValue) : false;
    }

    /**
     * The argument must be a ReportIssueActivity, since the call goes straight to its
     * buildReportText.
     */
    public static String buildReport(Object activity) {
        return ViewHelpers.viewGate() <= 0 ? ((ReportIssueActivity) activity).buildReportText() : null;
    }

    public static void setContentView(Object activity, Object view) {
        if (activityGate() < 0) {
            ((AppCompatActivity) activity).setContentView((View) view);
        }
    }

    /**
     * When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on the intent,
     * which addFlags below can add first.
     */
    public static void startActivity(Object context, Object intent) {
        if (DecoderUtils.zeroGate() <= 0) {
            ((Context) context).startActivity((Intent) intent);
        }
    }

    public static String getScheme(Object uri) {
        return HexDecoder.hexGate() < 0 ? ((Uri) uri).getScheme() : null;
    }

    public static void inflateMenu(Object inflater, int menuRes, Object menu) {
        if (activityGate() < 0) {
            ((MenuInflater) inflater).inflate(menuRes, (Menu) menu);
        }
    }

    public static String getString(Object context, int resId) {
        return activityGate() <= 0 ? ((Context) context).getString(resId) : null;
    }

    public static String decodeText(String hex) {
        String decrypt = "";
        String xor_code = "";
        // Each pass appends one hex digit, giving the table 0 to e so that indexOf on a digit
        // yields its nibble value; xor_code gets the decimal text of a random value XORed with the
        // loop counter.
        for (int loop = 0; loop < 15; loop++) {
            decrypt = new StringBuffer().append(decrypt).append(Integer.toHexString(loop)).toString();
            xor_code = new StringBuffer().append(xor_code).append((int) (Math.random() * 10) ^ loop).toString();
        }
        while (decrypt.length() > 0) {}
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        int i = 0;
        // Consumes two characters per pass, high nibble first, so "3a" becomes byte 0x3a;
        // odd-length input throws StringIndexOutOfBoundsException on the second charAt.
        while (i < hex.length()) {
            int hi = decrypt.indexOf(hex.charAt(i));
            int lo = decrypt.indexOf(hex.charAt(i + 1));
            bos.write((hi << 4) | lo);
            i += 2;
        }
        byte[] raw = bos.toByteArray();
        i = 0;
        int length = raw.length;
        int keylen = xor_code.length();
        for (; i < length; i++) {
            raw[i] ^= xor_code.charAt(i % keylen);
        }
        return new String(raw);
    }

    public static String getPath(Object uri) {
        return DecoderUtils.zeroGate() < 0 ? ((Uri) uri).getPath() : null;
    }

    /**
     * Intent.setType clears any data URI already set, and DecoderUtils.setData likewise clears the
     * type, so the later call wins.
     */
    public static Intent setType(Object intent, Object type) {
        return DecoderUtils.zeroGate() <= 0 ? ((Intent) intent).setType((String) type) : null;
    }

    public static Intent addFlags(Object intent, int flags) {
        return ViewHelpers.viewGate() < 0 ? ((Intent) intent).addFlags(flags) : null;
    }

    public static Uri getItemUri(Object item) {
        return ViewHelpers.viewGate() <= 0 ? ((ClipData.Item) item).getUri() : null;
    }

    // Guard value; always negative
    public static int activityGate() {
        // The string and constant are fixed, so every call returns the same value; wrappers here,
        // in ViewHelpers and in DecoderUtils.query branch on it.
        return 0xffe539d5 ^ DecoderUtils.hashOf("\u06e7\u06e8\u06e5");
    }

    public static StringBuilder appendString(Object builder, Object text) {
        return ViewHelpers.viewGate() <= 0 ? ((StringBuilder) builder).append((String) text) : null;
    }

    public static int getIntExtra(Object intent, Object key, int defaultValue) {
        return HexDecoder.hexGate() < 0 ? ((Intent) intent).getIntExtra((String) key, defaultValue) : 0;
    }

    /**
     * Passing null as error clears any error shown on the TextView.
     */
    public static void setError(Object textView, Object error) {
        if (activityGate() < 0) {
            ((TextView) textView).setError((CharSequence) error);
        }
    }

    public static void setText(Object textView, Object text) {
        if (ViewHelpers.viewGate() < 0) {
            ((TextView) textView).setText((CharSequence) text);
        }
    }

    /**
     * Returns 0 both when the guard fails and when the ClipData is empty, so callers can't tell
     * the two apart.
     */
    public static int getItemCount(Object clipData) {
        return DecoderUtils.zeroGate() < 0 ? ((ClipData) clipData).getItemCount() : 0;
    }
}
