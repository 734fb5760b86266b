/*
 * Pairs a photobook image URL with its deeplink string.
 */
package app.feed2

data class PhotobookSection(
    val imageUrl: String,
    val deeplink: String
)
