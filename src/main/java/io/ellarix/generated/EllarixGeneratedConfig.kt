/*
 * Holds the build's Ellarix settings and hands them to EllarixConfigRegistry the first time this
 * object is initialized. The key and version are stored as XOR-masked byte arrays. They become
 * strings only through decodeBytes: lazily for the public properties, and directly in init for
 * registration.
 */
package io.ellarix.generated

import io.ellarix.sdk.EllarixConfigRegistry

object EllarixGeneratedConfig {
    // Each byte is XOR-ed with 0x4B
    private val apiKeyBytes = byteArrayOf(0x20, 0x3f, 0x31, 0x66, 0x38, 0x2f, 0x20, 0x66, 0x2d, 0xf, 0x7, 0x1a, 0x73, 0x38, 0x2d, 0x8, 0x7, 0x72, 0x1f, 0x2c, 0x1d, 0x18, 0x1a, 0x78, 0x7a, 0x1b, 0x7c, 0x31, 0x25, 0x0, 0xc, 0x2e, 0x3d, 0x3d, 0x18, 0x1c, 0x27, 0x24, 0xd, 0x3f, 0x3b, 0x18, 0x22, 0x1e, 0x3e, 0x3c, 0x39, 0xe, 0x8, 0x2d, 0x24)
    private val versionBytes = byteArrayOf(0x7a, 0x7b, 0x65, 0x7f, 0x7f, 0x65, 0x7b)
    /**
     * Each byte is widened to an Int, XOR-ed with the key and narrowed back, so the output has as
     * many bytes as the input; decodeToString then reads them as UTF-8.
     */
    private fun decodeBytes(b: ByteArray) = (b.map { it.toInt().and(0xFF).xor(0x4b).toByte() }.toByteArray()).decodeToString()
    /** No-op; calling it makes sure this object has been initialized. */
    fun ensureInitialized() = Unit
    private val apiKeyDelegate = lazy { decodeBytes(apiKeyBytes) }
    val apiKey: String by apiKeyDelegate
    val appId = "YOUR_ELLARIX_APP_ID"
    val applicationPackageName = "com.example.app"
    val configuredSite: String? = null
    private val versionDelegate = lazy { decodeBytes(versionBytes) }
    val version: String by versionDelegate

    init { // Registers the decoded config; failures are ignored
        try { EllarixConfigRegistry.register(decodeBytes(apiKeyBytes), decodeBytes(versionBytes), appId, applicationPackageName, configuredSite) }
        catch (e: Exception) {}
    }
}
