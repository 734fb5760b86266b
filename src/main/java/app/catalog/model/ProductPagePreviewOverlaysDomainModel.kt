/*
 * Holds one overlay string for landscape orientation and one for portrait.
 */
package app.catalog.model

data class ProductPagePreviewOverlaysDomainModel(
    val landscape: String,
    val portrait: String,
)
