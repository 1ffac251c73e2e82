/*
 * Wraps an InputConnection so that content committed by an input method becomes a ClipData-based
 * content payload offered to a target view through ContentCommitter. If the read-permission
 * request fails, or the receiver returns leftover content, the call falls through to the wrapped
 * connection's own commitContent.
 */
package input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.w_2;

import work.WorkManagerLock;
import app.panel.AdCallbackTask;
import audio.AudioController;
import content.ContentInfoBuilderApi31;
import viewcompat.ClipContentInfoBuilder;
import compat.ContentCommitter;
import viewcompat.ContentInfoBuilder;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final AdCallbackTask host;

    public ContentInputConnection(InputConnection inputConnection, AdCallbackTask adCallbackTask) {
        // mutable is false, so the wrapped connection cannot be replaced later.
        super(inputConnection, false);
        this.host = adCallbackTask;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // The method relies on inputContentInfo being non-null, because later steps read through
        // this wrapper without a check.
        AudioController audioController;
        if (inputContentInfo == null) {
            audioController = null;
        } else {
            audioController = new AudioController(new WorkManagerLock(inputContentInfo, 9));
        }
        AdCallbackTask adCallbackTask = this.host;
        // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION; read access is
        // requested before the URI is handed on.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((WorkManagerLock) audioController.wrapped).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, bundle);
            }
        }
        Bundle extras;
        // With the grant flag, the info is placed in the extras under the androidx key so the
        // receiver can reach it. The caller's bundle is copied rather than modified.
        if ((flags & 1) != 0) {
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((WorkManagerLock) audioController.wrapped).value;
            if (bundle == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
            extras = bundle;
        }
        // The clip holds the content's description and a single item with its content URI.
        ClipData clipData = new ClipData(((InputContentInfo) ((WorkManagerLock) audioController.wrapped).value).getDescription(), new ClipData.Item(((InputContentInfo) ((WorkManagerLock) audioController.wrapped).value).getContentUri()));
        ContentInfoBuilder contentInfoBuilder;
        // API 31 and later use the platform-backed builder; older versions fill the compat
        // builder's fields directly. Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD in both
        // paths.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoBuilder = new ContentInfoBuilderApi31(clipData, 2);
        } else {
            ClipContentInfoBuilder clipContentInfoBuilder = new ClipContentInfoBuilder();
            contentInfoBuilder = clipContentInfoBuilder;
            clipContentInfoBuilder.clip = clipData;
            clipContentInfoBuilder.source = 2;
        }
        InputContentInfo inputContentInfo3 = (InputContentInfo) ((WorkManagerLock) audioController.wrapped).value;
        contentInfoBuilder.setLinkUri(inputContentInfo3.getLinkUri());
        contentInfoBuilder.setExtras(extras);
        // A null result means the receiver consumed everything, so true reports success. Any
        // leftover goes to the wrapped connection.
        if (ContentCommitter.performReceiveContent((w_2) adCallbackTask.target, contentInfoBuilder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
