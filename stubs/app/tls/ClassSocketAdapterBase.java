// Stand-in for okhttp's socket adapter base for one SSL socket class.
package app.tls;

public abstract class ClassSocketAdapterBase {
    public final Class<?> sslSocketClass;

    public ClassSocketAdapterBase(Class<?> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
