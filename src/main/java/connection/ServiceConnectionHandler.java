package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.audiocapture.AudioProjectionController;
import app.audiocapture.ProjectionBinder;

/**
 * Connection to AudioProjectionService. Kind 1 serves app.audiocapture.AudioProjectionController:
 * once bound it keeps the service and becomes the service's audio listener. Kind 3 serves the
 * API 34 capture helper, which only needs the service running.
 */
public final class ServiceConnectionHandler implements ServiceConnection {
    public final Object owner;
    public final int kind;

    public ServiceConnectionHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (kind == 1 && binder instanceof ProjectionBinder) {
            AudioProjectionController controller = (AudioProjectionController) owner;
            controller.service = ((ProjectionBinder) binder).service;
            controller.service.errorListener = controller;
            controller.serviceBound = true;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if (kind == 1) {
            AudioProjectionController controller = (AudioProjectionController) owner;
            controller.serviceBound = false;
            controller.service = null;
        }
    }
}
