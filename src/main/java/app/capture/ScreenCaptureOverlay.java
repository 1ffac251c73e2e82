/*
 * Shows a draggable floating preview window and fills it with a small crop of the live screen. The
 * constructor inflates the overlay and adds it at (100, 100) with a mode 0 DragTouchListener.
 * start creates a MediaProjection and a full-screen VirtualDisplay that renders into an
 * ImageReader, whose listener passes frames to the executor. processImage copies each frame into a
 * reused bitmap, cuts out a centred 130x80 region and posts it to the main thread. release shuts
 * these down in order: display, projection, reader, executor, window.
 */
package app.capture;

import app.base.ByteArrayOps;
import app.media.ActionRunnable;
import app.projection.AudioProjectionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ScreenCaptureOverlay extends ByteArrayOps {
    public final Context context;
    public final WindowManager windowManager;
    public final View overlayView;
    public final ImageView previewView;
    /**
     * One worker thread, so frames are processed one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final WindowManager.LayoutParams layoutParams;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;
    /**
     * Created on the first frame and reused afterwards, so all later frames must have the same
     * size and row stride.
     */
    public Bitmap frameBitmap;

    @Override
    public final int start(Intent data, AudioProjectionType type) {
        Object mediaProjectionManager = this.context.getSystemService("media_projection");
        // -1 is Activity.RESULT_OK; data must be the result intent from the screen-capture consent
        // request.
        this.mediaProjection = ((MediaProjectionManager) mediaProjectionManager).getMediaProjection(-1, data);
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int density = metrics.densityDpi;
        // The reader holds up to two images, so a new frame can be acquired while the worker still
        // holds the previous one. processImage copies its data into an ARGB_8888
        // bitmap, so the format must stay 4 bytes per pixel.
        ImageReader it = ImageReader.newInstance(width, height, 1, 2);
        this.imageReader = it;
        // Flag 16 is DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR. The display has the screen's
        // size and density and draws into the reader's surface.
        this.virtualDisplay = this.mediaProjection.createVirtualDisplay("ScreenCapture", width, height, density, 16, it.getSurface(), (VirtualDisplay.Callback) null, (Handler) null);
        // The callback is delivered on the main looper; the heavy copying is done on the executor
        // instead.
        imageReader.setOnImageAvailableListener((ImageReader.OnImageAvailableListener) (new ImageAvailableHandler(this)), new Handler(Looper.getMainLooper()));
        // Always returns 0; failures surface as exceptions from the calls above.
        return 0;
    }

    @Override
    public final void release() {
        VirtualDisplay display = this.virtualDisplay;
        if (display != null) {
            display.release();
            // Nulling the display and the projection lets release run again without releasing them
            // twice.
            this.virtualDisplay = (VirtualDisplay) null;
        }

        MediaProjection projection = this.mediaProjection;
        if (projection != null) {
            projection.stop();
            this.mediaProjection = (MediaProjection) null;
        }

        ImageReader reader = this.imageReader;
        if (reader != null) {
            reader.close();
        }

        // After shutdown nothing new can be submitted, so this object cannot capture again; a
        // fresh instance is needed.
        this.executor.shutdown();

        try {
            View overlay = this.overlayView;
            if (overlay != null) {
                this.windowManager.removeView(overlay);
            }
        } catch (Exception err) {
            // The overlay may already be detached from the window manager.
        }
    }

    public ScreenCaptureOverlay(Context context) {
        super();
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService("window");
        this.overlayView = LayoutInflater.from(context).inflate(2131558699, null);
        this.previewView = (ImageView) this.overlayView.findViewById(2131362531);
        // WRAP_CONTENT size, TYPE_APPLICATION_OVERLAY window, FLAG_NOT_FOCUSABLE so key input
        // still reaches the app below, and a translucent pixel format.
        this.layoutParams = new WindowManager.LayoutParams(-2, -2, 2038, 8, -3);
        // Gravity.TOP | Gravity.START, so x and y below count from the top-left corner.
        this.layoutParams.gravity = 8388659;
        this.layoutParams.x = 100;
        this.layoutParams.y = 100;
        this.overlayView.setOnTouchListener(new DragTouchListener(this, 0));
        // Adding the view here means constructing the object puts the overlay on screen at once.
        this.windowManager.addView(this.overlayView, this.layoutParams);
    }

    /**
     * Copies the frame into the reusable bitmap, crops a centred 130x80 region
     * and posts it to the main thread.
     */
    public static void processImage(ScreenCaptureOverlay overlay, Image image) {
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        // Example: width 1080, pixel stride 4, row stride 4352 gives 32 bytes of padding, i.e. 8
        // extra pixels, so the bitmap is 1088 pixels wide.
        int rowPadding = planes[0].getRowStride() - image.getWidth() * pixelStride;
        if (overlay.frameBitmap == null) {
            int bitmapWidth = image.getWidth();
            overlay.frameBitmap = Bitmap.createBitmap(rowPadding / pixelStride + bitmapWidth, image.getHeight(), Bitmap.Config.ARGB_8888);
        }

        ((Buffer) buffer).rewind();
        overlay.frameBitmap.copyPixelsFromBuffer(buffer);
        // Example: a 1088x2400 bitmap gives left 479 and top 1160. A frame smaller than 130x80
        // gives negative values and createBitmap throws.
        int left = (overlay.frameBitmap.getWidth() - 130) / 2;
        int top = (overlay.frameBitmap.getHeight() - 80) / 2;
        Bitmap cropped = Bitmap.createBitmap(overlay.frameBitmap, left, top, 130, 80);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, 130, 80, true);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ActionRunnable(14, overlay, scaled));
        // Closing returns the image to the reader, which holds at most two; without it
        // acquireLatestImage fails once both are held.
        image.close();
    }
}
