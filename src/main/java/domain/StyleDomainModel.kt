/*
 * Pairs a named style with its specs and its URL string.
 */
package domain

data class StyleDomainModel(
    val name: String,
    val specs: SpecsDomainModel,
    val url: String
)
