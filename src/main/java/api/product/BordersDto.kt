/*
 * Serializable pair of borders, inner and outer, either of which may be null.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable data class BordersDto(
    val inner: BorderDto?,
    val outer: BorderDto?,
) {
    companion object
}
