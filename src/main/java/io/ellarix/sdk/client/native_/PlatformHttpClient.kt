/*
 * Performs one blocking HTTP request per execute call on the IO dispatcher using
 * HttpURLConnection. It routes through a proxy when the http.proxyHost and http.proxyPort system
 * properties are both set and the port parses. For HTTPS it installs an SSLContext built from
 * DefaultTrustManager, then applies the method, timeouts, headers and optional UTF-8 body. It
 * reads the response text from the input or error stream and collects the headers into a
 * RawHttpResponse. When logger is set, the request and response bodies are passed to it, cut to
 * 1000 characters, and the connection is disconnected however the call ends.
 */
package io.ellarix.sdk.client.native_

import io.ellarix.sdk.security.DefaultTrustManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlatformHttpClient {
    internal var logger: ((String) -> Unit)? = null

    suspend fun execute(
        method: String,
        url: String,
        headers: Map<String, String>,
        body: String?,
        timeout: Int
    ): RawHttpResponse
    = withContext(Dispatchers.IO) {
        // Resolved on every call, so a change to the system properties applies from the next
        // request.
        val proxy = detectProxy()
        val connection = (if (proxy != null) {
            URL(url).openConnection(proxy)
        } else {
            URL(url).openConnection()
        }) as HttpURLConnection
        try {
            // The socket factory must be set before the connection opens, which happens at the
            // latest when responseCode is read.
            if (connection is HttpsURLConnection) {
                configureSSL(connection, headers)
            }
            connection.requestMethod = method
            // The same value, in milliseconds, bounds both connecting and each read; 0 means wait
            // indefinitely.
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            connection.doInput = true

            headers.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }

            // A null body sends nothing and leaves doOutput off, while an empty string still opens
            // the output stream and writes zero bytes.
            if (body != null) {
                logger?.let { logBody(it, body, "Request") }
                connection.doOutput = true
                connection.outputStream.use { outputStream ->
                    OutputStreamWriter(outputStream, Charsets.UTF_8).use { writer ->
                        writer.write(body)
                        writer.flush()
                    }
                }
            }

            // Reading responseCode sends the request and waits for the status line; an error
            // status such as 404 does not throw here.
            val statusCode = connection.responseCode
            // Statuses 200 to 399 use inputStream, so a 304 is read normally while a 404 body
            // comes from errorStream, which may be null and then gives a null body.
            val stream = if (statusCode in 200..399) {
                connection.inputStream
            } else {
                connection.errorStream
            }

            val responseBody = stream?.let {
                BufferedReader(InputStreamReader(it, Charsets.UTF_8)).use { reader ->
                    buildString {
                        // Lines are joined with '\n' only between them, so a trailing newline and
                        // '\r' endings are dropped: 'a\r\nb\n' becomes 'a\nb'.
                        var line = reader.readLine()
                        while (line != null) {
                            append(line)
                            line = reader.readLine()
                            if (line != null) append('\n')
                        }
                    }
                }
            }
            logger?.let { logBody(it, responseBody, "Response") }
            // Headers are read before the finally block disconnects.
            val responseHeaders = extractHeaders(connection)

            RawHttpResponse(
                statusCode = statusCode,
                body = responseBody,
                headers = responseHeaders
            )
        } finally {
            connection.disconnect()
        }
    }

    // Certificates are always verified, whatever "X-SSL-Verification" header the request carries
    private fun configureSSL(connection: HttpsURLConnection, headers: Map<String, String>) {
        try {
            // If referencing DefaultTrustManager throws an Exception, no factory is installed and
            // the connection keeps its default one.
            val trustManager = try {
                DefaultTrustManager
            } catch (e: Exception) {
                null
            }
            if (trustManager != null) {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
                connection.sslSocketFactory = sslContext.socketFactory
            }
        } catch (e: Exception) {
        }
    }

    private fun detectProxy(): Proxy? {
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        var proxy: Proxy? = null
        if (proxyHost != null && proxyPort != null) {
            try {
                // A non-numeric port such as 'abc' is ignored, and the request goes direct.
                val port = proxyPort.toInt()
                proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyHost, port))
            } catch (e: NumberFormatException) {
            }
        }
        return proxy
    }

    private fun extractHeaders(connection: HttpURLConnection): Map<String, List<String>> {
        // The null key, which HttpURLConnection uses for the status line, is dropped, and null
        // value lists become empty.
        return connection.headerFields
            .filterKeys { it != null }
            .mapKeys { (key, _) -> key!! }
            .mapValues { (_, value) -> value ?: emptyList() }
    }

    private fun logBody(logger: (String) -> Unit, body: String?, prefix: String) {
        // A null or empty body logs '(empty)'; a 1500-character body logs its first 1000
        // characters followed by '... (1500 bytes)', a figure taken from body.length.
        if (body != null && body.length != 0) {
            if (body.length <= 1000) {
                logger("$prefix body: $body")
                return
            }
            logger("$prefix body: ${body.take(1000)}... (${body.length} bytes)")
            return
        }
        logger("$prefix body: (empty)")
    }
}
