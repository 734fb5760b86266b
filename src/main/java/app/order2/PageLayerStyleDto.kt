/*
 * Text style of a layer; the one-argument constructor sets textTransform to an empty string, not
 * null.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class PageLayerStyleDto(
    val alignment: String,
    val textTransform: String?
) {
    constructor(alignment: String) : this(alignment, "")
}
