/*
 * Variant identifier with an optional type, integer bundle and border, where only the id is
 * required.
 */
package app.catalog.model

data class ProductPageVariantInfoDomainModel(
    val id: String, val type: String?, val bundle: Int?, val border: String?,
)
