/*
 * Decodes image bytes through ActionBarRef.decode and turns both its BitmapDecodeException and any
 * IOException into one checked ByteDecodeException; the failure callback discards the exception it
 * receives.
 */
package app.gallery;

import android.graphics.Bitmap;

import java.io.IOException;

import imaging.ActionBarRef;

import media.BitmapDecodeException;

import transport.event.FailureListener;

import decoding.ByteDecodeException;

public final class ImageDecoder implements FailureListener {
    public static Bitmap decodeBitmap(int length, byte[] data) throws ByteDecodeException {
        try {
            return ActionBarRef.decode(length, data);
        } catch (BitmapDecodeException via) {
            // The message records both the array size and the length passed in, since the two need
            // not match.
            throw new ByteDecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", via);
        } catch (IOException ioe) {
            throw new ByteDecodeException(ioe);
        }
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
