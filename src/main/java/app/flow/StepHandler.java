package app.flow;

/**
 * Receives a MediaSource, which the parameter name calls an error.
 */
public interface StepHandler {
    Object handle(MediaSource error);
}
