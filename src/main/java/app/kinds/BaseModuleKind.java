/*
 * Abstract ValueChecker base that forwards its constructor argument unchanged to the superclass.
 */
package app.kinds;

import app.proxy.ValueChecker;

public abstract class BaseModuleKind extends ValueChecker {
    public BaseModuleKind(int i) {
        super(i);
    }
}
