package app.gallery;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup, not app code: Robolectric's media scanner notes the files it is asked to scan but
 * never answers. Like a device's, this one enters each file in the media store (Robolectric's own
 * fake provider) and answers with the file's URI there.
 */
@Implements(MediaScannerConnection.class)
public class HostMediaScanner {
    /** The URI given for each scanned path. */
    public static final Map<String, Uri> uris = new HashMap<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            String name = new File(path).getName();
            String type = URLConnection.guessContentTypeFromName(name);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, type);
            Uri uri = context.getContentResolver().insert(type.startsWith("video/")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            uris.put(path, uri);
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
