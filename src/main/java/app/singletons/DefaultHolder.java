/*
 * Creates one DefaultInstance when the class initializes and exposes it through a static final
 * field.
 */
package app.singletons;

import instances.DefaultInstance;

public abstract class DefaultHolder {
    public static final DefaultInstance value = new DefaultInstance();
}
