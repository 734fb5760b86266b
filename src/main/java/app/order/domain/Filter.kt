/*
 * Holds one filter, identified only by its string id.
 */
package app.order.domain

data class Filter(
    val id: String
)
