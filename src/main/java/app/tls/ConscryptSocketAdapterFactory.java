/*
 * Factory that claims a socket only when x8.f_2.b() is true and Conscrypt identifies the socket as
 * its own. It then returns a new ConscryptSocketAdapter.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean platformFlag = x8.h.d;
        return x8.f_2.b() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
