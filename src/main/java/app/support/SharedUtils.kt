package app.support

import java.io.File
import java.security.MessageDigest

/**
 * Helpers of the merged facade the decompiled callers name `SharedUtils`, with the members that can stand so far.
 * - computeSha256Hex(file): the SHA-256 of the file's bytes as lower-case hex, which the PDF upload sends with the
 *   file's size when it asks for an upload address.
 */
object SharedUtils {
    @JvmStatic
    fun computeSha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
