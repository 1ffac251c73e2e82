/*
 * Factory contract: test whether a socket matches, then create an adapter for it.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    SocketAdapter createAdapter(SSLSocket socket);
}
