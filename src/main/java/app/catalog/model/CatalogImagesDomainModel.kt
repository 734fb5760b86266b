/*
 * Carries the header and preview image URLs as two non-null strings.
 */
package app.catalog.model

data class CatalogImagesDomainModel(
    val headerUrl: String,
    val previewUrl: String,
)
