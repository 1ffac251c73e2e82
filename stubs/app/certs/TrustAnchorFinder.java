// Stand-in for okhttp's TrustRootIndex: finds the CA certificate that signed a certificate.
package app.certs;

import java.security.cert.X509Certificate;

public interface TrustAnchorFinder {
    X509Certificate findIssuerCertificate(X509Certificate cert);
}
