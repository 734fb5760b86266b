/*
 * Describes one page: its name, mutable list of layers and preview URL.
 */
package app.order.domain

data class OrderDetailsPageDomainModel(
    val name: String,
    val layers: ArrayList<OrderDetailsLayerDomainModel>,
    val previewUrl: String,
)
