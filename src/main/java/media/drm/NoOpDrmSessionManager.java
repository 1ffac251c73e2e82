/*
 * Session source for players without DRM support. It ignores the looper. A format whose q field is
 * null gets no session and crypto type 0; any other format gets crypto type 1 and a CacheDelegate
 * carrying an error.
 */
package media.drm;

import app.cache.CacheDelegate;
import app.media.DrmEventDispatcher;

import android.os.Looper;

import player.PlayerToken;

public final class NoOpDrmSessionManager
    implements DrmSessionSource {

    // ===== DrmSessionSource Implementation =====

    @Override
    public final void attachLooper(Looper looper, PlayerToken playerId) {
        // no-op
    }

    @Override
    public final CacheDelegate acquireSession(DrmEventDispatcher eventDispatcher, androidx.media3.common.b_2 format) {
        // A non-null q leads to a DrmNotSupportedException wrapped in a CodedIOException with code
        // 6001.
        if (format.q == null) {
            return null;
        }

        DrmNotSupportedException error = new DrmNotSupportedException();
        return new CacheDelegate(new CodedIOException(error, 6001));
    }

    @Override
    public final int getCryptoType(androidx.media3.common.b_2 format) {
        return format.q != null ? 1 : 0;
    }

}
