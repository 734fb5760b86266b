/*
 * Model file reference with a required URL and an optional name.
 */
package app.catalog.model

data class ProductPageModelDomainModel(
    val url: String,
    val name: String?,
)
