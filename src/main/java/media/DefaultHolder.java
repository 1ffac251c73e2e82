/*
 * Exposes one shared Delegate, built with the value 2, as the constant NONE.
 */
package media;

import callbacks.Delegate;

public interface DefaultHolder {
    Delegate NONE = new Delegate(2);
}
