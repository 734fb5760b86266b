/*
 * Wraps a single filter identifier string, referenced optionally from color settings.
 */
package app.order.domain

data class FilterDomainModel(
    val id: String
)
