package app.audio;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * One of the two threads of an AudioEncoder. Mode 0 reads sound from the recorder into the
 * codec's input (dropping it while paused); mode 1 takes the encoded output and writes it to track
 * 2 of the muxer, shifted back by the time spent paused. Both end when the encoder stops.
 */
public final class AudioRecordLoop implements Runnable {
    public final AudioEncoder encoder;
    public final int mode;

    public AudioRecordLoop(AudioEncoder encoder, int mode) {
        this.encoder = encoder;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            if (this.mode == 0) {
                feed();
            } else {
                drain();
            }
        } catch (IllegalStateException e) {
            // The codec was stopped while this thread was waiting on it: the recording is over.
        }
    }

    private void feed() {
        AudioEncoder encoder = this.encoder;
        MediaCodec codec = encoder.codec;
        byte[] discard = new byte[encoder.bufferSize];
        while (encoder.started) {
            if (encoder.paused) {
                // Keep the recorder drained so no old sound comes out after resuming.
                encoder.recorder.read(discard, 0, discard.length);
                continue;
            }
            int index;
            synchronized (encoder) {
                if (!encoder.started) {
                    break;
                }
                index = codec.dequeueInputBuffer(10000);
            }
            if (index < 0) {
                continue;
            }
            ByteBuffer buffer = codec.getInputBuffer(index);
            buffer.clear();
            int read = encoder.recorder.read(buffer, buffer.capacity());
            long ptsUs = System.nanoTime() / 1000;
            synchronized (encoder) {
                if (!encoder.started) {
                    break;
                }
                codec.queueInputBuffer(index, 0, Math.max(read, 0), ptsUs, 0);
            }
        }
    }

    private void drain() {
        AudioEncoder encoder = this.encoder;
        MediaCodec codec = encoder.codec;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (encoder.started) {
            int index;
            synchronized (encoder) {
                if (!encoder.started) {
                    break;
                }
                index = codec.dequeueOutputBuffer(info, 10000);
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                encoder.muxer.addTrack(codec.getOutputFormat(), 2);
                continue;
            }
            if (index < 0) {
                continue;
            }
            ByteBuffer buffer = codec.getOutputBuffer(index);
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                info.size = 0;
            }
            if (buffer != null && info.size > 0) {
                info.presentationTimeUs -= encoder.ptsOffsetUs;
                if (info.presentationTimeUs < 0) {
                    info.presentationTimeUs = 0L;
                }
                encoder.muxer.writeSample(buffer, info, 2);
            }
            synchronized (encoder) {
                if (!encoder.started) {
                    break;
                }
                codec.releaseOutputBuffer(index, false);
            }
        }
    }
}
