/*
 * Serializable pair of landscape and portrait strings, with an empty companion object.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable
public data class PreviewOverlaysDto(
    val landscape: String,
    val portrait: String,
) {

    public companion object
}
