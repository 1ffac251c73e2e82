// Stand-in for okhttp's socket adapter base for one SSL socket class.
// Kept: okhttp 3.14 (okio 1, as this build) has none; okhttp 4's AndroidSocketAdapter needs okio 3.
package app.tls;

public abstract class ClassSocketAdapterBase {
    public final Class<?> sslSocketClass;

    public ClassSocketAdapterBase(Class<?> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
