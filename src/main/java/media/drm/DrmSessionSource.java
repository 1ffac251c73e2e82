/*
 * Contract for supplying DRM sessions for a media format. The prepare and release hooks do nothing
 * unless overridden, and NO_DRM provides a shared no-op instance.
 */
package media.drm;

import app.cache.CacheDelegate;
import app.media.DrmEventDispatcher;

import android.os.Looper;

import player.PlayerToken;

public interface DrmSessionSource {

    NoOpDrmSessionManager NO_DRM = new NoOpDrmSessionManager();

    default void prepare() {

    }

    default void release() {

    }

    void attachLooper(Looper looper, PlayerToken playerId);

    CacheDelegate acquireSession(DrmEventDispatcher eventDispatcher, androidx.media3.common.b_2 format);

    int getCryptoType(androidx.media3.common.b_2 format);

}
