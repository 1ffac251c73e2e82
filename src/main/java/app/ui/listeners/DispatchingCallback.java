/*
 * One class serves several unrelated callback roles, and each role reads the shared target cast to
 * the type it expects. invoke adds decoder frame counters to a metrics listener or stores a
 * playback error on it. score rates a codec against a format. sendRequest posts a gzipped JSON log
 * batch over HTTP and turns the reply into a SendResult. onColorSelected applies a picked color on
 * the meter info screen, and onActivityResult passes a result code to one of three permission
 * screens. The caller must match target's runtime type to the kind and method used, or the casts
 * throw.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.codec.CodecInfo;
import app.codec.CodecScorer;
import app.codec.MediaPeriod;
import app.decoder.PixelWidthHeightRatio;
import app.encoders.EncodingException;
import app.events.ListenerEvent;
import app.json.JsonEncoderConfig;
import app.json.JsonEncoderContext;
import app.logs.DefaultMap;
import app.logs.LogBatch;
import app.metrics.MediaSource;
import app.metrics.MetricsListener;
import app.picker.ColorSelectionListener;
import app.playback.PlaybackError;
import app.transport.SendResult;
import app.transport.cct.CctBackend;
import app.transport.cct.CctRequest;
import app.transport.encoding.CacheConfig;
import logging.Logger2;

import z.fragment.game_mode.panel.RotationLockActivity;
import z.fragment.game_mode.panel.SoundVizActivity;
import z.fragment.game_mode.panel.TouchLockActivity;
import z.fragment.game_mode.panel.meterinfo.MeterInfoActivity;

public final class DispatchingCallback implements ActivityResultCallback, ColorSelectionListener, ListenerEvent, CodecScorer {

    /**
     * Untyped so that one field can hold whatever object the chosen role needs; each method casts
     * it.
     */
    public final Object target;
    /**
     * Selects a branch in invoke (3 versus any other value) and in onActivityResult (0, 1, any
     * other value); the other methods ignore it.
     */
    public final int kind;

    @Override
    public void invoke(Object o) {
        switch (kind) {
            // kind 3 hands the target, as a PlaybackError, to the listener's pendingError,
            // replacing any earlier value.
            case 3:
                ((MetricsListener) o).pendingError = (PlaybackError) target;
                break;
            default:
                MetricsListener listener = (MetricsListener) o;
                int dropped = listener.droppedFrames;
                PixelWidthHeightRatio counters = (PixelWidthHeightRatio) target;

                // Counters accumulate: a listener at 5 dropped frames that receives 2 dropped
                // buffers ends at 7, and rendered buffers add to playedFrames the same way.
                listener.droppedFrames = dropped + counters.droppedBuffers;
                listener.playedFrames = listener.playedFrames + counters.renderedBuffers;

                break;
        }
    }

    @Override
    public int score(Object o) {
        CodecInfo codecInfo = (CodecInfo) o;
        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.target;
        if ((codecInfo.name.equals(format.m) || codecInfo.name.equals(MediaPeriod.alternativeMimeType(format)))
                && codecInfo.isFormatSupported(format, false)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Sends one request synchronously on the calling thread and returns the status code, an
     * optional redirect URL and a next-request delay in milliseconds. Connect and host-lookup
     * failures while writing the body become status 500, and other write or encoding failures
     * become 400. IOExceptions raised outside the body-writing block, such as while reading the
     * status or the reply, propagate to the caller.
     */
    public SendResult sendRequest(Object input) throws IOException {
        CctBackend backend = (CctBackend) target;
        CctRequest request = (CctRequest) input;

        URL url = request.url;
        String LOG_TAG = "TRuntime." + "CctTransportBackend";
        if (Log.isLoggable(LOG_TAG, Log.INFO)) {
            Log.i(LOG_TAG, String.format("Making request to: %s", url));
        }

        HttpURLConnection conn = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(backend.readTimeoutMillis);
        conn.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are returned to the caller with their
        // Location URL.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // These headers describe the body, which is JSON compressed with gzip; gzip is also
        // accepted for the reply.
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept-Encoding", "gzip");

        String key = request.apiKey;
        if (key != null) {
            conn.setRequestProperty("X-Goog-Api-Key", key);
        }

        // The nested try blocks close the gzip stream before the connection stream, and attach any
        // close failure to the original error as suppressed, so the first exception is the one
        // rethrown.
        try {
            OutputStream os = conn.getOutputStream();

            try {
                GZIPOutputStream gzipOs = new GZIPOutputStream(os);

                try {
                    CacheConfig cacheConfig = backend.cacheConfig;
                    LogBatch payload = request.body;
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOs));
                    JsonEncoderConfig config = (JsonEncoderConfig) cacheConfig.jsonConfig;
                    // A fresh encoder is built for each request from the backend's JSON
                    // configuration; finish and flush push buffered JSON through the writer into
                    // the gzip stream.
                    JsonEncoderContext encoder = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                    encoder.add(payload);
                    encoder.finish();
                    encoder.writer.flush();
                } catch (Throwable e) {
                    try {
                        gzipOs.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }

                    throw e;
                }

                // Closing the gzip stream writes its trailer, so it must happen before os is
                // closed and before the response is read.
                gzipOs.close();
            } catch (Throwable e) {
                if (os != null) {
                    try {
                        os.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                }

                throw e;
            }

            if (os != null) {
                os.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            // The specific connect and host exceptions are listed before the broader IOException,
            // so an unreachable host yields 500 rather than 400.
            com.google.android.play.core.appupdate.b_2.p("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new SendResult(500, null, 0L);
        } catch (EncodingException | IOException e) {
            com.google.android.play.core.appupdate.b_2.p("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new SendResult(400, null, 0L);
        }

        int responseCode = conn.getResponseCode();
        Integer statusCode = responseCode;
        String LOG_TAG2 = "TRuntime." + "CctTransportBackend";
        if (Log.isLoggable(LOG_TAG2, Log.INFO)) {
            Log.i(LOG_TAG2, String.format("Status Code: %d", statusCode));
        }

        String contentTypeHeader = conn.getHeaderField("Content-Type");
        com.google.android.play.core.appupdate.b_2.k(contentTypeHeader, "CctTransportBackend", "Content-Type: %s");
        String contentEncodingHeader = conn.getHeaderField("Content-Encoding");
        com.google.android.play.core.appupdate.b_2.k(contentEncodingHeader, "CctTransportBackend", "Content-Encoding: %s");

        // Only a 200 reply has its body parsed; any other code that is not a redirect returns with
        // no URL and a zero delay, so 503 yields SendResult(503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new SendResult(responseCode, null, 0L);
            } else {
                InputStream inputStream = conn.getInputStream();

                SendResult response;
                try {
                    // The reply is unwrapped through GZIPInputStream only when the server labels
                    // it gzip, because Accept-Encoding allowed compression but did not require it.
                    boolean isGzipEncoded = "gzip".equals(conn.getHeaderField("Content-Encoding"));
                    InputStream finalInputStream = isGzipEncoded ? new GZIPInputStream(inputStream) : inputStream;

                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(finalInputStream));
                        // Only nextRequestMillis is kept from the parsed reply. The wrapped stream
                        // is closed first, then the raw stream.
                        long nextRequestMillis = DefaultMap.parse(reader).nextRequestMillis;
                        response = new SendResult(responseCode, null, nextRequestMillis);
                    } catch (Throwable e) {
                        if (finalInputStream != null) {
                            try {
                                finalInputStream.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }

                        throw e;
                    }

                    if (finalInputStream != null) {
                        finalInputStream.close();
                    }
                } catch (Throwable e) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                    }

                    throw e;
                }

                if (inputStream != null) {
                    inputStream.close();
                }

                return response;
            }
        } else {
            // For a redirect code, the Location header becomes the new URL and the delay is zero.
            String redirect = conn.getHeaderField("Location");
            return new SendResult(responseCode, new URL(redirect), 0L);
        }
    }

    @Override
    public void onColorSelected(int i, boolean fromUser) {
        MeterInfoActivity activity = (MeterInfoActivity) target;
        if (fromUser) { // INVOKE ON USER INTERACTION ONLY
            // The same color goes to the dragger background built by Logger2.createBackground, to
            // the card and to the panelMeterInfoDraggerColor preference, so all three stay in
            // step.
            activity.dragger.setBackground(Logger2.createBackground(i, activity));
            activity.card.setCardBackgroundColor(i);
            activity.settings.editor.putInt("panelMeterInfoDraggerColor", i).apply();
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // kind 0 goes to the rotation lock screen, 1 to the sound visualisation screen and any
        // other value to the touch lock screen; each passes only the result code to
        // checkPermission, not the returned Intent.
        switch (kind) {
            case 0:
                RotationLockActivity activity1 = (RotationLockActivity) target;
                ActivityResult result1 = (ActivityResult) o;
                activity1.checkPermission(result1.getResultCode());
                break;
            case 1:
                SoundVizActivity activity2 = (SoundVizActivity) target;
                ActivityResult result2 = (ActivityResult) o;
                activity2.checkPermission(result2.getResultCode());
                break;
            default:
                TouchLockActivity activity3 = (TouchLockActivity) target;
                ActivityResult result3 = (ActivityResult) o;
                activity3.checkPermission(result3.getResultCode());
                break;
        }
    }

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchingCallback(MediaSource source, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
