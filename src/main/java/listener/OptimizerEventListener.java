package listener;

/**
 * A page of the main screen that is told about net optimizer events by a status code.
 */
public interface OptimizerEventListener {
    void onEvent(int event);
}
