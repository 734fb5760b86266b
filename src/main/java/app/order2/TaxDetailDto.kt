package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class TaxDetailDto(
    val amount: Double,
    val label: String,
    val code: String
) {
    /**
     * An empty companion gives the plugin's serializer() a place to attach.
     */
    companion object
}
