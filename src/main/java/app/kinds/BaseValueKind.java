/*
 * Abstract ValueChecker subclass that only relays its int argument to the parent constructor.
 */
package app.kinds;

import app.proxy.ValueChecker;

public abstract class BaseValueKind extends ValueChecker {
    public BaseValueKind(int i) {
        super(i);
    }
}
