package app.audiocapture;

/**
 * Receives the captured playback audio, one 16-bit PCM buffer at a time, or the news that the
 * capture could not be set up.
 */
public interface AudioDataListener {
    void onAudioData(short[] data);

    void onError();
}
