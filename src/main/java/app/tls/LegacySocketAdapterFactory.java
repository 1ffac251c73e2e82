/*
 * Factory whose matchesSocket calls x8.d_2.j0 and then reports no match for any socket.
 * createAdapter returns a new LegacySocketAdapter.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

public final class LegacySocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean platformFlag = x8.e_2.d;
        x8.d_2.j0();
        return false;
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        return new LegacySocketAdapter();
    }
}
