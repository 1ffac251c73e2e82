/*
 * Abstract ValueChecker subtype that passes its int straight to the superclass.
 */
package app.kinds;

import app.proxy.ValueChecker;

public abstract class BaseElementKind extends ValueChecker {
    public BaseElementKind(int i) {
        super(i);
    }
}
