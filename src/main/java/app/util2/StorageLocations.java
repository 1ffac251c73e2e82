/*
 * Lists storage volumes as ScreenshotItem entries and picks one of them by its type. Type 1 is
 * emulated, non-removable storage; type 2 is removable or non-emulated storage. On API 30 and
 * above the public StorageManager.getStorageVolumes is used; below that, hidden StorageVolume
 * methods are called by reflection. Both listings create a volume's directory when it is missing.
 * For type 2 they use the app's second external media directory when one exists. Two constants
 * name gaming_records folders under Pictures and Movies.
 */
package app.util2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;

import storage.ScreenshotItem;
import app.text.AppendUtils;

public abstract class StorageLocations {
    public static final String PICTURES_RECORD_DIR = AppendUtils.concat(new StringBuilder("/"),
            Environment.DIRECTORY_PICTURES, "/gaming_records");

    public static final String MOVIES_RECORD_DIR = AppendUtils.concat(new StringBuilder("/"),
            Environment.DIRECTORY_MOVIES, "/gaming_records");

    /**
     * Maps INTERNAL to 1 and EXTERNAL to 2. Any other string also gives 1, and a null argument
     * throws NullPointerException.
     */
    public static int parseStorageType(String t) {
        if (t.equals("INTERNAL")) return 1;
        if (t.equals("EXTERNAL")) return 2;
        return 1;
    }

    /**
     * Type 1 takes the first listed volume, any other type the second. It throws
     * nothing: it answers null when the list is too short, for example type 2 with a single
     * volume.
     */
    public static ScreenshotItem getVolume(int type, Context context) {
        if ((Build.VERSION.SDK_INT >= 30 ? listVolumes(context) : listVolumesLegacy(context)).size() <= (type == 1 ? 0 : 1)) return null;
        if (Build.VERSION.SDK_INT >= 30) {
            return (ScreenshotItem) (type == 1
                    ? listVolumes(context).get(0)
                    : listVolumes(context).get(1));
        } else {
            return (ScreenshotItem) (type == 1
                    ? listVolumesLegacy(context).get(0)
                    : listVolumesLegacy(context).get(1));
        }
    }

    /**
     * Returns volumes in the order getVolumeList reports them. Any reflection failure is printed
     * and ends the loop, and the volumes gathered so far are returned, possibly none.
     */
    public static ArrayList listVolumesLegacy(Context context) {
        ArrayList volumes = new ArrayList();
        StorageManager sm = (StorageManager) context.getSystemService(
                Context.STORAGE_SERVICE);
        try {
            Class <?> storageVolumeClazz = Class.forName(
                    "android.os.storage.StorageVolume");
            Method getVolumeList = sm.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            Method isEmulated = storageVolumeClazz.getMethod("isEmulated");
            // The result is an array whose element type is only known through reflection, so it is
            // walked with java.lang.reflect.Array.
            Object result = getVolumeList.invoke(sm);
            for (int i = 0; i < Array.getLength(result); i++) {
                int type = 1;
                Object storageVolumeElement = Array.get(result, i);
                String path = (String) getPath.invoke(storageVolumeElement);
                boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
                boolean emulated = (Boolean) isEmulated.invoke(storageVolumeElement);
                File f = new File(path);
                // The result of mkdirs is ignored, so a folder that cannot be created still yields
                // an entry.
                if (!f.exists()) {
                    f.mkdirs();
                }
                // A removable SD card becomes type 2. Its path is replaced by
                // getExternalMediaDirs()[1] when that entry exists and is non-null; otherwise the
                // volume's own path stays.
                if (removable || !emulated) {
                    type = 2;
                    File[] dirs = context.getExternalMediaDirs();
                    if (dirs.length > 1 && dirs[1] != null) {
                        path = dirs[1].getAbsolutePath();
                    }
                }
                volumes.add(new ScreenshotItem(type, path));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volumes;
    }

    public static ArrayList listVolumes(Context context) {
        ArrayList volumes = new ArrayList();
        StorageManager sm = (StorageManager) context.getSystemService(
                Context.STORAGE_SERVICE);
        // Without a StorageManager the returned list is empty.
        if (sm != null) {
            for (StorageVolume volume : sm.getStorageVolumes()) {
                String path;
                try {
                    // getDirectory returns null for an unmounted volume. The resulting
                    // NullPointerException is caught and the primary external storage path is used
                    // instead.
                    path = volume.getDirectory().getAbsolutePath();
                } catch (NullPointerException e) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
                // As in the legacy listing, removable or non-emulated volumes become type 2.
                boolean removable = volume.isRemovable() || !volume.isEmulated();
                File f = new File(path);
                if (!f.exists()) {
                    f.mkdirs();
                }
                int type = 1;
                // Type 2 entries take the app's second external media directory when one is
                // present, as in the legacy listing.
                if (removable) {
                    type = 2;
                    File[] dirs = context.getExternalMediaDirs();
                    if (dirs.length > 1 && dirs[1] != null) {
                        path = dirs[1].getAbsolutePath();
                    }
                }
                volumes.add(new ScreenshotItem(type, path));
            }
            return volumes;
        }
        return volumes;
    }
}
