/*
 * Indexes CA certificates by subject name, so a certificate's issuer is found by looking up its
 * issuer name and then checking which candidate's public key verifies its signature.
 */
package app.certs

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

class IssuerCertificateIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    @JvmField
    val certsByIssuer = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (cert in caCerts) {
            // Certificates sharing a subject are grouped in one set, and an identical certificate
            // passed twice is stored once.
            certsByIssuer.getOrPut(cert.subjectX500Principal) {
                mutableSetOf()
            }.add(cert)
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val candidateCerts = certsByIssuer[cert.issuerX500Principal] ?: return null

        // Returns the first candidate whose key verifies the signature; any exception from verify
        // counts as a mismatch, so null results when none match.
        return candidateCerts.firstOrNull { candidateCert ->
            try {
                cert.verify(candidateCert.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is IssuerCertificateIndex && other.certsByIssuer == certsByIssuer)
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }

}
