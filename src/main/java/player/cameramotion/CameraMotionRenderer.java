/*
 * Reads camera-motion samples from the media stream and hands each decoded rotation, stamped with
 * a stream-relative time, to a CameraMotionListener. The listener arrives through d with message
 * type 8, and both p and r reset it. w records the offset that y subtracts from sample times. y
 * pulls samples up to 100000 microseconds ahead of the playback position, reusing one input buffer
 * and one scratch reader for all of them.
 */
package player.cameramotion;

import androidx.media3.common.Format;

import java.nio.ByteBuffer;

import p0.m;
import p0.t_2;

import s0.e_2;

public final class CameraMotionRenderer extends t0.d_2 {
    public CameraMotionListener listener;
    /**
     * Time of the last sample read; r sets it to Long.MIN_VALUE so the while condition in y holds
     * again after a reset.
     */
    public long lastSampleTimeUs;
    public long offsetUs;
    public final e_2 decoderInputBuffer = new e_2(1);
    public final m parsableArray = new m();

    public CameraMotionRenderer() {
        super(6);
    }

    @Override // t0.d_2
    public final int C(Format format) {
        if ("application/x-camera-motion".equals(format.m)) {
            return t0.d_2.e(4, 0, 0, 0);
        }
        return t0.d_2.e(0, 0, 0, 0);
    }

    @Override // t0.d_2
    public final void d(int messageType, Object message) {
        if (messageType == 8) {
            this.listener = (CameraMotionListener) message;
        }
    }

    @Override // t0.d_2
    public final String k() {
        return "CameraMotionRenderer";
    }

    @Override // t0.d_2
    public final boolean m() {
        return l();
    }

    @Override // t0.d_2
    public final boolean o() {
        return true;
    }

    @Override // t0.d_2
    public final void p() {
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.reset();
        }
    }

    @Override // t0.d_2
    public final void r(long positionUs, boolean joining) {
        this.lastSampleTimeUs = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.reset();
        }
    }

    @Override // t0.d_2
    public final void w(Format[] formats, long startPositionUs, long offsetUs) {
        this.offsetUs = offsetUs;
    }

    @Override // t0.d_2
    public final void y(long positionUs, long elapsedRealtimeUs) {
        float[] rotation;
        // Reads ahead by 100000 microseconds: at position 2000000 it keeps reading until a sample
        // at or past 2100000 has been read, or until l() is true.
        while (!l() && this.lastSampleTimeUs < 100000 + positionUs) {
            this.decoderInputBuffer.q();
            e5.b_2 holder = this.d;
            holder.p();
            // Any return from x other than -4, or c(4) being true on the buffer, ends this call;
            // the next y call resumes reading.
            if (x(holder, this.decoderInputBuffer, 0) != -4 || this.decoderInputBuffer.c(4)) {
                return;
            }
            long sampleTimeUs = this.decoderInputBuffer.h;
            this.lastSampleTimeUs = sampleTimeUs;
            // Samples before m still advance lastSampleTimeUs but are not delivered.
            boolean beforeStart = sampleTimeUs < m;
            if (this.listener != null && !beforeStart) {
                this.decoderInputBuffer.t();
                ByteBuffer byteBuffer = this.decoderInputBuffer.f;
                int ignored = t_2.a;
                // A sample without exactly 16 remaining bytes is dropped without a callback.
                if (byteBuffer.remaining() != 16) {
                    rotation = null;
                } else {
                    // A sample is a 4-byte header followed by three float values
                    byte[] bytesArray = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    m scratch = this.parsableArray;
                    scratch.D(limit, bytesArray);
                    scratch.F(byteBuffer.arrayOffset() + 4);
                    float[] values = new float[3];
                    for (int i = 0; i < 3; i++) {
                        // Each 32-bit value is reinterpreted bit for bit as a float, not converted
                        // numerically.
                        values[i] = Float.intBitsToFloat(scratch.i());
                    }
                    rotation = values;
                }
                if (rotation != null) {
                    // Times are reported relative to offsetUs, so a sample at 1500000 with an
                    // offset of 1000000 arrives as 500000.
                    this.listener.onCameraMotion(this.lastSampleTimeUs - this.offsetUs, rotation);
                }
            }
        }
    }
}
