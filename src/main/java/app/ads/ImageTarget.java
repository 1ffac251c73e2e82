/*
 * Forwards the outcome of an image load to an ImageSink. A loaded bitmap, or a picture first
 * turned into a bitmap by DialogHelper.toBitmap, is passed on with the width and height fixed at
 * construction.
 */
package app.ads;

import app.ui.ImageSink;

import app.menu.ChoiceMenuActions;

import dialogs.DialogHelper;

import app.image.BaseTarget;
import app.image.result.ImageResult;

import android.graphics.drawable.PictureDrawable;

public final class ImageTarget extends BaseTarget {
    public final ImageSink sink;
    public final int width;
    public final int height;

    public ImageTarget(ImageSink imageSink, int width, int height, ChoiceMenuActions choiceMenuActions) {
        super(choiceMenuActions);
        this.sink = imageSink;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onClear() {
        // A cleared target reports a null image with 0 by 0, not the stored width and height.
        this.sink.onImage(null, 0, 0);
    }

    @Override
    public void onResourceReady(ImageResult imageResult) {
        this.sink.onImage(imageResult.bitmap, this.width, this.height);
    }

    @Override
    public void onPictureReady(PictureDrawable pictureDrawable) {
        this.sink.onImage(DialogHelper.toBitmap(pictureDrawable), this.width, this.height);
    }
}
