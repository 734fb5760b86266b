/*
 * An X509TrustManager for server certificates. When useSSLVerification is true it rejects a null
 * or empty chain or auth type and defers to the platform's default trust manager. It then requires
 * the leaf certificate's subject name to contain one of the listed domains. Client checks do
 * nothing, and accepted issuers come from the platform manager.
 */
package io.ellarix.sdk.security

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object DefaultTrustManager : X509TrustManager {
    internal val domains: List<String> = listOf("sdk-host.example", "sdk-backup.example")

    /**
     * Volatile so a change made on one thread is seen by handshakes on other threads.
     */
    @Volatile
    var useSSLVerification: Boolean = true

    // Trust manager backed by the platform's certificate authorities
    private val platformTrustManager: X509TrustManager by lazy {
        // Built on first use: a default-algorithm factory is initialised with a null KeyStore, and
        // first() throws NoSuchElementException if it yields no X509TrustManager.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {}

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        if (useSSLVerification) {
            if (chain.isNullOrEmpty()) {
                throw CertificateException("Certificate chain is empty")
            }
            if (authType.isNullOrEmpty()) {
                throw CertificateException("Authentication type is empty")
            }
            // Runs before the domain test, so an untrusted chain fails here whatever its subject.
            platformTrustManager.checkServerTrusted(chain, authType)
            val subject = chain[0].subjectX500Principal.name
            // This is a substring test on the whole distinguished name, so
            // "CN=api.sdk-host.example" passes; an empty domains list skips the test.
            if (domains.isNotEmpty() && domains.none { domain -> subject.contains(domain) }) {
                throw CertificateException("Hostname is unknown - $subject")
            }
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
}
