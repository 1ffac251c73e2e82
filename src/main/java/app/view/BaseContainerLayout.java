/*
 * Abstract ConstraintLayout base that also implements LayoutCallbacks. It is constructed with no
 * context or attributes and exposes a DEFAULT_MODE constant of 0.
 */
package app.view;

import app.widget.LayoutCallbacks;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseContainerLayout
        extends ConstraintLayout
        implements LayoutCallbacks {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseContainerLayout() {
        super(null, null);
    }

}
