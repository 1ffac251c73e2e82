package app.callback;

/**
 * Host of a purchase dialog (the main activity), which asks for permissions on its behalf.
 */
public interface DialogCallback {
}
