package app.flow;

import androidx.datastore.core.CorruptionException;

/**
 * Receives DataStore's CorruptionException, which the parameter name calls an error.
 */
public interface StepHandler {
    Object handle(CorruptionException error);
}
