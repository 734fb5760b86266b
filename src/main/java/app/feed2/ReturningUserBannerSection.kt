/*
 * Pairs a returning-user banner image URL with its deeplink string.
 */
package app.feed2

data class ReturningUserBannerSection(
    val imageUrl: String,
    val deeplink: String
)
