package com.android.billingclient.api;

import android.content.Context;
import android.os.Build;

import app.audiocapture.AudioCaptureSession;
import app.audiocapture.AudioProjectionController;
import callbacks.Delegate;
import parsing.ParsingException;

/**
 * App code under a library package name: the common base of GameLauncher, UpdateDialogController
 * and the billing result tokens, with the static helpers the app calls through it.
 */
public abstract class p_2 {

    /**
     * The data has no value for key and the template gives none.
     */
    public static ParsingException Q(String key, Object data) {
        return new ParsingException("Value for key '" + key + "' is missing");
    }

    /**
     * The value read for key does not pass its validator.
     */
    public static ParsingException K(Object data, String key, Object value) {
        return new ParsingException("Value '" + value + "' for key '" + key + "' is not valid");
    }

    /**
     * The template value for key could not be resolved; cause tells why.
     */
    public static ParsingException t(Object data, String key, Throwable cause) {
        return new ParsingException("Value for key '" + key + "' could not be created", cause);
    }

    /**
     * Rethrows the errors no caller may swallow (virtual machine errors, thread death, linkage
     * errors); anything else returns so the caller can report it.
     */
    public static void X(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw (VirtualMachineError) th;
        }
        if (th instanceof ThreadDeath) {
            throw (ThreadDeath) th;
        }
        if (th instanceof LinkageError) {
            throw (LinkageError) th;
        }
    }

    /**
     * The playback-audio controller for the panel's sound visualiser and haptic feedback. From API
     * 34 a projection may only be used by a running media-projection foreground service, so the
     * capture runs in AudioProjectionService; before that it runs in this process.
     */
    public static androidx.appcompat.app.a_2 q(Context context, Delegate listener) {
        if (Build.VERSION.SDK_INT >= 34) {
            return new AudioProjectionController(context, listener);
        }
        return new AudioCaptureSession(context, listener);
    }
}
