/*
 * Upscaled image as an Android Uri with its width and height.
 */
package app.upscale

import android.net.Uri

data class UpscaledImageInfo(
    val uri: Uri,
    val width: Int,
    val height: Int
)
