/*
 * Abstract drawable that is also a drawable callback and state listener.
 */
package drawable;

import android.graphics.drawable.Drawable;

public abstract class ObservableDrawable extends Drawable implements Drawable.Callback, DrawableStateListener {
    public abstract void onNewDrawable(Drawable drawable);
}
