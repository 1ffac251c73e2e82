/*
 * Static wrappers that cast loosely typed Object arguments to Android types and forward one call
 * each: inflating views, starting activities, reading intents, resources and files, showing toasts
 * and applying preference edits. Each call is guarded by a numeric check from gateValue,
 * DecoderUtils, ViewHelpers or ActivityHelpers. Three of the wrappers read fields of
 * ReportIssueActivity or call its methods. The class also reads the app's version name and has two
 * routines that turn encoded arrays or hex text into strings.
 */
package z.activity.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

// Each wrapper runs its call only when its guard value passes; otherwise it returns a default.
public class SettingsHelper {

    public static int sentinel = -28;

    /**
     * The value is cast to String, so a non-String argument throws ClassCastException and null
     * throws NullPointerException. When the gate fails, the result is false whatever the value.
     */
    public static boolean isEmptyString(Object value) {
        return gateValue() < 0 ? ((String) value).isEmpty() : false;
    }

    /**
     * Builds length chars starting at data[offset], each XORed with the low 16 bits of key.
     * Indexes past the end of data throw ArrayIndexOutOfBoundsException, and a negative length
     * throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Example: a data value of 0x46 with key 0x07 gives 0x41, which is 'A'.
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Callers must handle a null view, which comes back whenever the gate fails.
     */
    public static View inflate(Object inflater, int layoutId, Object parent, boolean attachToRoot) {
        return DecoderUtils.zeroGate() <= 0 ? ((LayoutInflater) inflater).inflate(layoutId, (ViewGroup) parent, attachToRoot) : null;
    }

    /**
     * A failed gate returns 0, which cannot be told apart from a stored prefill value of 0.
     */
    public static int getPrefillValue(Object activity) {
        return gateValue() < 0 ? ((ReportIssueActivity) activity).prefillValue : 0;
    }

    public static void launchFilePicker(Object activity) {
        if (ViewHelpers.viewGate() <= 0) {
            ((ReportIssueActivity) activity).launchFilePicker();
        }
    }

    public static String toText(Object value) {
        return ActivityHelpers.activityGate() < 0 ? value.toString() : null;
    }

    /**
     * The result is delivered to the activity's onActivityResult under this requestCode.
     */
    public static void startActivityForResult(Object activity, Object intent, int requestCode) {
        if (ActivityHelpers.activityGate() < 0) {
            ((ComponentActivity) activity).startActivityForResult((Intent) intent, requestCode);
        }
    }

    public static Uri getAttachmentUri(Object activity) {
        return ActivityHelpers.activityGate() < 0 ? ((ReportIssueActivity) activity).attachmentUri : null;
    }

    public static Intent getActivityIntent(Object activity) {
        return ViewHelpers.viewGate() <= 0 ? ((Activity) activity).getIntent() : null;
    }

    /**
     * Resources.getResourceName throws Resources.NotFoundException for an id that does not exist.
     */
    public static String getResourceName(Object resources, int id) {
        return ActivityHelpers.activityGate() < 0 ? ((Resources) resources).getResourceName(id) : null;
    }

    public static void showToast(Object toast) {
        if (ViewHelpers.viewGate() <= 0) {
            ((Toast) toast).show();
        }
    }

    public static String getManufacturer() {
        return gateValue() <= 0 ? Build.MANUFACTURER : null;
    }

    /**
     * Returns "" when the gate is negative, otherwise null, so callers see two different empty
     * results.
     */
    public static String emptyOrNull() {
        return DecoderUtils.zeroGate() < 0 ? "" : null;
    }

    public static ComponentName resolveActivity(Object intent, Object packageManager) {
        return ActivityHelpers.activityGate() < 0 ? ((Intent) intent).resolveActivity((PackageManager) packageManager) : null;
    }

    /**
     * Intent.putExtra returns the same intent, so the result can be chained.
     */
    public static Intent putParcelableExtra(Object intent, Object name, Object value) {
        return ActivityHelpers.activityGate() <= 0 ? ((Intent) intent).putExtra((String) name, (Parcelable) value) : null;
    }

    /**
     * SharedPreferences.Editor.apply writes to disk in the background and reports no success or
     * failure.
     */
    public static void applyEditor(Object editor) {
        if (gateValue() <= 0) {
            ((SharedPreferences.Editor) editor).apply();
        }
    }

    /**
     * File.length also returns 0 for a file that does not exist, so 0 does not prove the file is
     * empty.
     */
    public static long fileLength(Object file) {
        return ActivityHelpers.activityGate() < 0 ? ((File) file).length() : 0L;
    }

    public static String trimText(Object value) {
        return ActivityHelpers.activityGate() < 0 ? ((String) value).trim() : null;
    }

    /**
     * The result XORs a fixed constant with DecoderUtils.hashOf of a fixed string. Callers compare
     * it against 0 with either < or <=, so a result of exactly 0 passes only the <= checks.
     */
    public static int gateValue() {
        return 0xffe54523 ^ DecoderUtils.hashOf("\u06e4\u06e5\u06e7");
    }

    /**
     * The line break between the sections of an issue report.
     */
    public static String getNewline() {
        return "\n";
    }

    /**
     * The installed app's version name, or "" when the package cannot be read.
     */
    public static String getVersionName(Object context) {
        try {
            Context c = (Context) context;
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String decodeHex(String hex) {
        int index2 = 0;
        String hexChars = "";
        String mask = "";
        for (int k = 0; k < 15; k++) {
            hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(k)).toString();
            mask = new StringBuffer().append(mask).append((int) (Math.random() * 10) ^ k).toString();
        }
        // Sized for one byte per pair of input characters.
        ByteArrayOutputStream output = new ByteArrayOutputStream(hex.length() / 2);
        for (int position = 0; position < hex.length(); position += 2) {
            // Two characters form one byte, high nibble first, from their positions in hexChars;
            // for example "4a" gives 4 << 4 | 10 = 0x4A.
            byte value = (byte) ((hexChars.indexOf(hex.charAt(position)) << 4 | hexChars.indexOf(hex.charAt(position + 1))) & 0xFF);
            output.write(value);
        }
        byte[] bytes = output.toByteArray();
        int length = bytes.length;
        int maskLength = mask.length();
        while (length > 0) {
            bytes[-1] ^= mask.charAt(-1 % maskLength);
        }
        for (; index2 < bytes.length; index2 = "".length() + 1) {
        }
        return new String(bytes);
    }
}
