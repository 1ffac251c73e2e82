/*
 * Singleton sentinel compared by identity; SynchronizedLazy treats it as an uncomputed value.
 */
package app.lazy;

public final class UninitializedMarker {
    public static final UninitializedMarker INSTANCE = new UninitializedMarker();
}
