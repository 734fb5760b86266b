/*
 * Holds a style's alignment as a plain string.
 */
package app.order.domain

data class StyleDomainModel(
    val alignment: String
)
