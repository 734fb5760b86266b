package mime

/**
 * Coil's own extension-to-MIME table (coil3.util.MimeTypeMap's `mimeTypeData`), which `app.ui.common.getMimeTypeFromUrl`
 * asks before the platform's MimeTypeMap: the image and video types the platform map may lack.
 */
object MimeTypes {
    val EXTENSION_TO_MIME_TYPE: Map<String, String> = mapOf(
        "bmp" to "image/bmp", "gif" to "image/gif", "heic" to "image/heic", "heif" to "image/heif",
        "ico" to "image/x-icon", "jpeg" to "image/jpeg", "jpg" to "image/jpeg", "png" to "image/png",
        "svg" to "image/svg+xml", "webp" to "image/webp", "avif" to "image/avif",
        "mp4" to "video/mp4", "webm" to "video/webm", "mkv" to "video/x-matroska", "3gp" to "video/3gpp",
    )
}
