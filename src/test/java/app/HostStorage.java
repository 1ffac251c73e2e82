package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * Host setup, not app code: Robolectric's default device lists no storage volume, while every
 * Android device lists its primary one. The start and the tests give the device its volumes here.
 */
public final class HostStorage {
    /** Lists the device's primary volume: built in, emulated, at the external storage directory. */
    public static File addPrimaryVolume() {
        return addVolume("primary", Environment.getExternalStorageDirectory(), true);
    }

    /** Lists a volume at dir: the primary one, or else a removable SD card. */
    public static File addVolume(String id, File dir, boolean primary) {
        Context context = RuntimeEnvironment.getApplication();
        dir.mkdirs();
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder(id, dir, primary ? "Internal shared storage" : "SD card",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsPrimary(primary).setIsEmulated(primary).setIsRemovable(!primary).build());
        return dir;
    }
}
