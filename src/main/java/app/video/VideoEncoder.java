/*
 * Builds an AVC video encoder that takes frames from a Surface. Its output is handled
 * asynchronously by EncoderCallback, which writes samples to the shared muxer. The public flags
 * and offsets are state that the callback reads and updates.
 */
package app.video;

import app.ads.BrightnessHolder;
import app.screencast.muxer.ScreencastMuxer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

public final class VideoEncoder {

    public final BrightnessHolder listener;

    public final MediaCodec codec;

    public final MediaFormat format;

    public final ScreencastMuxer muxer;

    public Surface surface;

    public boolean paused = false;

    public boolean started = false;

    /**
     * The callback subtracts ptsOffsetUs from each sample's timestamp, and sets pauseStartUs when
     * a pause begins if it is still zero.
     */
    public long ptsOffsetUs = 0L;
    public long pauseStartUs = 0L;

    public VideoEncoder(int width, int height, int fps, int bitrate, ScreencastMuxer muxer, BrightnessHolder listener) {
        this.muxer = muxer;
        this.listener = listener;
        this.format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        this.format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        this.format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        this.format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        /*
        * IFRAMEMINTERVAL == 2 секунды.
        * */
        this.format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
        // Repeats the last frame after 33333 microseconds without new input, about one frame at 30
        // fps.
        this.format.setLong(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 33333);


        try {
            this.codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);

            // Set Asynchronous Callback
            this.codec.setCallback(new EncoderCallback(this, this.muxer));

        } catch (Exception e) {
            // Wraps creation failures so the final codec field is never left unassigned.
            throw new RuntimeException("Failed to create MediaCodec for VideoEncoder", e);
        }
    }

}
