package audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * The game panel's volume control: the AudioManager and the stream (music) its slider drives.
 */
public final class AudioHolder {
    public final Object audioManager;
    public final int streamType;

    public AudioHolder(Context context) {
        this.audioManager = context.getSystemService(Context.AUDIO_SERVICE);
        this.streamType = AudioManager.STREAM_MUSIC;
    }
}
