/*
 * Adapter contract: match a socket, configure TLS with hostname and protocols, report support and
 * read the selected protocol.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean matchesSocket(SSLSocket socket);
    void configureTls(SSLSocket socket, String hostname, List protocols);
    boolean isSupported();
    String selectedProtocol(SSLSocket socket);
}
