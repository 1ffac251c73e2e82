/*
 * Abstract ViewFinder subclass that requires subclasses to provide hide and show.
 */
package app.overlay;

import views.ViewFinder;

public abstract class ControllerBase extends ViewFinder {
    public abstract void hide();
    public abstract void show();
}
