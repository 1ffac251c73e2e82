/*
 * Object-taking wrappers for Cursor, Intent, ClipData, View, Toast, File and inflater calls, plus
 * readers for ReportIssueActivity's status, title and details views. Each is gated like the other
 * helper classes. viewGate is defined here and also consulted by ActivityHelpers and DecoderUtils,
 * so its value controls calls across the whole package. Failed guards yield null, 0 or 0L, and the
 * void helpers skip their call entirely.
 */
package z.activity.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ViewHelpers {
    public static boolean enabled = true;

    /**
     * Same XOR-per-short rebuild as the package's other decoders: each short is XORed with xorKey
     * and narrowed to a char.
     */
    public static String decodeShorts(short[] codes, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (codes[offset + i] ^ xorKey);
        return new String(chars);
    }

    /**
     * Returns 0L both when the guard fails and when the column holds 0, so a zero doesn't prove
     * the column was read.
     */
    public static long getLong(Object cursor, int column) {
        return DecoderUtils.zeroGate() <= 0 ? ((Cursor) cursor).getLong(column) : 0L;
    }

    public static LayoutInflater getLayoutInflater(Object activity) {
        return ActivityHelpers.activityGate() <= 0 ? ((Activity) activity).getLayoutInflater() : null;
    }

    /**
     * Only builds the toast: show must still be called on the result, which is null when the guard
     * fails.
     */
    public static Toast makeToast(Object context, Object text, int duration) {
        return ActivityHelpers.activityGate() < 0 ? Toast.makeText((Context) context, (CharSequence) text, duration) : null;
    }

    public static String getString(Object cursor, int column) {
        return viewGate() < 0 ? ((Cursor) cursor).getString(column) : null;
    }

    /**
     * Valid indexes run from 0 to getItemCount minus one; ClipData throws for anything outside
     * that range.
     */
    public static ClipData.Item getItemAt(Object clipData, int index) {
        return HexDecoder.hexGate() < 0 ? ((ClipData) clipData).getItemAt(index) : null;
    }

    public static Intent putStringArrayExtra(Object intent, Object key, Object values) {
        return viewGate() < 0 ? ((Intent) intent).putExtra((String) key, (String[]) values) : null;
    }

    public static String decodeText(String hex) {
        String decrypt = "";
        String xor_code = "";
        for (int loop = 0; loop < 15; loop++) {
            decrypt = new StringBuffer().append(decrypt).append(Integer.toHexString(loop)).toString();
            xor_code = new StringBuffer().append(xor_code).append((int) (Math.random() * 10) ^ loop).toString();
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte, high nibble from the first; odd-length input
        // throws on the second charAt.
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = decrypt.indexOf(hex.charAt(i));
            int lo = decrypt.indexOf(hex.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] raw = bos.toByteArray();
        int i = 0;
        int length = raw.length;
        int keylen = xor_code.length();
        while (length > 0) {
            raw[-1] ^= xor_code.charAt(-1 % keylen);
        }
        for (; i < raw.length; i = "".length() + 1) {}
        return new String(raw);
    }

    public static void setOnClickListener(Object view, Object listener) {
        if (HexDecoder.hexGate() <= 0) {
            ((View) view).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static String getFileName(Object file) {
        return HexDecoder.hexGate() < 0 ? ((File) file).getName() : null;
    }

    /**
     * This reader and getTitleInput and getDescriptionInput read ReportIssueActivity fields
     * directly, so the argument must be that activity or the cast fails.
     */
    public static TextView getStatusText(Object activity) {
        return viewGate() < 0 ? ((ReportIssueActivity) activity).statusView : null;
    }

    /**
     * Appends the decimal form of value, for example 42 as "42", and returns the same builder for
     * chaining.
     */
    public static StringBuilder appendInt(Object builder, int value) {
        return ActivityHelpers.activityGate() <= 0 ? ((StringBuilder) builder).append(value) : null;
    }

    /**
     * Uri.parse does not validate its input, so malformed text still yields a Uri object.
     */
    public static Uri parseUri(Object text) {
        return DecoderUtils.zeroGate() < 0 ? Uri.parse((String) text) : null;
    }

    public static MenuInflater getMenuInflater(Object activity) {
        return HexDecoder.hexGate() < 0 ? ((AppCompatActivity) activity).getMenuInflater() : null;
    }

    public static String getStringExtra(Object intent, Object key) {
        return ActivityHelpers.activityGate() <= 0 ? ((Intent) intent).getStringExtra((String) key) : null;
    }

    // Guard value; always negative
    public static int viewGate() {
        // XORs its constant with hashOf of a three-character string; ActivityHelpers and
        // DecoderUtils wrappers branch on this result too.
        return 0xffe5496b ^ DecoderUtils.hashOf("\u06e3\u06e4\u06e5");
    }

    public static TextInputEditText getTitleInput(Object activity) {
        return ActivityHelpers.activityGate() < 0 ? ((ReportIssueActivity) activity).titleInput : null;
    }

    public static TextInputEditText getDescriptionInput(Object activity) {
        return viewGate() <= 0 ? ((ReportIssueActivity) activity).detailsInput : null;
    }

    public static int getViewId(Object view) {
        return DecoderUtils.zeroGate() < 0 ? ((View) view).getId() : 0;
    }

    /**
     * Writes the trace to standard error, and only when hexGate is zero or negative.
     */
    public static void printStackTrace(Object throwable) {
        if (HexDecoder.hexGate() <= 0) {
            ((Throwable) throwable).printStackTrace();
        }
    }
}
