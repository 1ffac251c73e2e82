/*
 * Creates one ExecutorInstance when the class initializes and exposes it through a static final
 * field.
 */
package app.singletons;

import instances.ExecutorInstance;

public abstract class ExecutorHolder {
    public static final ExecutorInstance value = new ExecutorInstance();
}
