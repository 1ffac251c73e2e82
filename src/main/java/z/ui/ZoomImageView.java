/*
 * Shows a drawable fitted to the view and lets touch gestures zoom and pan it. baseMatrix fits the
 * picture and is rebuilt when the drawable or the view size changes. zoomMatrix gathers pinch and
 * drag changes, and applyMatrix combines the two into the image matrix. Every touch event goes to
 * both a scale detector and a gesture detector. Rebuilding the fit also clears any zoom.
 */
package z.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture to the view and lets the user pinch to zoom (up to 4x),
 * drag the zoomed picture and double-tap back to the fitted size. A single tap is a click.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    /**
     * The fit of the drawable into the view, centered and uniformly scaled.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied in view coordinates after the fit.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Total zoom factor, kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Matrix scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // With scale 3.5 and a pinch factor of 1.5, target = min(4, 5.25) = 4 and the
                // applied factor becomes 4 / 3.5, about 1.14, so the zoom stops at the cap.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Scaling about the focus point keeps the spot between the fingers still.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // Scroll distances are the old position minus the new one, so they are negated
                    // to move the picture with the finger. Panning works only while zoomed in.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        // Consuming every event lets both detectors see each whole gesture sequence.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Back to the fitted, unzoomed picture. */
    public void resetZoom() {
        this.scale = 1f;
        this.zoomMatrix.reset();
        applyMatrix();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // A size of 0 means the view is not laid out yet, and a negative intrinsic size means the
        // drawable has none, so no fit can be computed.
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF bounds = new RectF(0, 0, width, height);
        this.baseMatrix.setRectToRect(source, bounds, Matrix.ScaleToFit.CENTER);
        resetZoom();
    }

    private void applyMatrix() {
        // Setting the fit first and post-concatenating the zoom applies the user's zoom on top of
        // the fitted picture.
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.zoomMatrix);
        setImageMatrix(this.drawMatrix);
    }
}
