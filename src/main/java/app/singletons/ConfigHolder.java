/*
 * Creates one ConfigInstance when the class initializes and exposes it through a static final
 * field.
 */
package app.singletons;

import instances.ConfigInstance;

public abstract class ConfigHolder {
    public static final ConfigInstance value = new ConfigInstance();
}
