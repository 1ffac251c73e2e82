package app.video;

import app.screencast.muxer.ScreencastMuxer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Asynchronous callback that writes this encoder's output to track 1 of the muxer. Input arrives
 * through the encoder's Surface, so onInputBufferAvailable has nothing to do.
 */
public final class EncoderCallback extends MediaCodec.Callback {

    public final VideoEncoder encoder;

    public final ScreencastMuxer muxer;

    public EncoderCallback(VideoEncoder encoder, ScreencastMuxer muxer) {
        this.encoder = encoder;
        this.muxer = muxer;
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        // This check ensures that the encoder has started.
        if ( !encoder.started) {
            return;
        }
        if (encoder.paused) {
            // A value of 0 means no pause has been recorded yet, so only the first buffer seen
            // while paused sets the start time.
            if(encoder.pauseStartUs == 0) {
                // This record the moment pause began.
                encoder.pauseStartUs = (System.nanoTime() / 1000);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Release the buffer without writing to the muxer.
            encoder.codec.releaseOutputBuffer(index, false);
            return;
        }

        if (index == -1) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return;
        }

        if (index >= 0) {
            // Get the encoded data from the output buffer.
            final ByteBuffer outputBuffer = encoder.codec.getOutputBuffer(index);
            if (outputBuffer != null && info.size > 0) {
                // Shift the timestamp by the accumulated offset, never below zero.
                if((info.presentationTimeUs -= encoder.ptsOffsetUs) < 0){
                    info.presentationTimeUs = 0L;
                }

                encoder.codec.getOutputFormat();
                muxer.writeSample(outputBuffer, info, 1);
            }
            // Release the buffer back to the encoder.
            encoder.codec.releaseOutputBuffer(index, false);
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        final MediaFormat outputFormat = encoder.codec.getOutputFormat();
        // Track index 1 must match the index passed to writeSample.
        this.muxer.addTrack(outputFormat, 1);
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {

    }
}
