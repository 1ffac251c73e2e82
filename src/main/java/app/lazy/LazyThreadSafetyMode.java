/*
 * Enumerates three modes a lazy value can use: synchronized, publication or none.
 */
package app.lazy;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
