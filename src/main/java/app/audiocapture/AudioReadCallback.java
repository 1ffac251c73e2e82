/*
 * Reads captured audio whenever the AudioRecord sends a periodic notification, but only while the
 * static AudioCaptureSession.running flag is set. Each read fills the owner's shared 256-sample
 * buffer and passes the whole buffer to the owner's listener; marker events are ignored.
 */
package app.audiocapture;

import callbacks.Delegate;

import android.media.AudioRecord;

import logging.Logger2;

public final class AudioReadCallback implements AudioRecord.OnRecordPositionUpdateListener {
    public final AudioCaptureSession owner;

    public AudioReadCallback(AudioCaptureSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onMarkerReached(AudioRecord record) {
    }

    @Override
    public final void onPeriodicNotification(AudioRecord record) {
        if (AudioCaptureSession.running) {
            Logger2.log(AudioReadCallback.class.getSimpleName(), "read");
            AudioCaptureSession session = this.owner;
            // read can return fewer than 256 samples, yet the full buffer is passed on; after a
            // read of 100, elements 100 to 255 still hold older data. A negative result is an
            // error code and is skipped, while 0 is still delivered.
            int read = record.read(session.buffer, 0, 256);
            Delegate delegate = session.listener;
            if (delegate != null && read >= 0) {
                delegate.onAudioData(session.buffer);
            }
        }
    }
}
