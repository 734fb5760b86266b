/*
 * Model reference with a non-null url and a nullable name, using a custom serializer.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable(with = ModelDtoSerializer::class) data class ModelDto(
    val url: String,
    val name: String?,
) {
    companion object
}
