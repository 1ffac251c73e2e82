/*
 * Mutable holder whose public delegate field callers can read and replace.
 */
package holder;

import callbacks.Delegate;

public final class ReferenceHolder {
    public Delegate delegate;
}
