/*
 * Socket adapter that passes the given SSL socket class to ClassSocketAdapterBase.
 */
package app.tls;

public final class ReflectiveSocketAdapter extends ClassSocketAdapterBase {

    public ReflectiveSocketAdapter(Class<?> sslSocketClass) {
        super(sslSocketClass);
    }
}
