/*
 * Carries text, an image URL, color strings and a border flag.
 */
package app.feed2

data class WelcomeSection(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val titleColor: String,
    val subtitleColor: String,
    val backgroundColor: String,
    val withBorder: Boolean,
)
