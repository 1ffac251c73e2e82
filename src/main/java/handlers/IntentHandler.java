package handlers;

import android.content.Intent;

/**
 * An owner of an ActionReceiver of kind 5, handed every intent that receiver gets.
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
