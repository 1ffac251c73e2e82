/*
 * Creates one SettingsInstance when the class initializes and exposes it through a static final
 * field.
 */
package app.singletons;

import instances.SettingsInstance;

public abstract class SettingsHolder {
    public static final SettingsInstance value = new SettingsInstance();
}
