package app.util

import android.util.Base64
import java.io.File
import java.security.MessageDigest

/** The file's size in MB. */
fun File.sizeInMb(): Double = length() / (1024.0 * 1024.0)

/**
 * The file's SHA-256 digest in Base64, the content check that UploadManager sends when it announces an upload (the
 * PDFs' uploader sends theirs in hex).
 */
fun File.toBase64(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    return Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
}
