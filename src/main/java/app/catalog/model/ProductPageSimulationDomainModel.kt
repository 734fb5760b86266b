/*
 * One simulation image with its URL, integer width and integer position.
 */
package app.catalog.model

data class ProductPageSimulationDomainModel(
    val url: String,
    val width: Int,
    val position: Int,

    )
