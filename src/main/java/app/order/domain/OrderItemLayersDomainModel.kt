/*
 * Describes one layer on an item page as a type string and position, with optional text, image,
 * crop, font, style and color settings.
 */
package app.order.domain

data class OrderItemLayersDomainModel(
    val type: String,
    val position: OrderItemPagesPositionDomainModel,
    val label: String?,
    val text: String?,
    val url: String?,
    val storageKey: String?,
    val crop: OrderItemPagesCropDomainModel?,
    val font: OrderItemPagesFontDomainModel?,
    val lineHeight: Double?,
    val style: OrderItemPagesStyleDomainModel?,
    val colors: OrderItemColorsDomainModel?,
    val imagePosition: OrderItemPagesPositionDomainModel?
)
