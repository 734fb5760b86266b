/*
 * Groups media for one format, design id and ProductSize. The simulation and detail image lists
 * are mutable ArrayLists that copy() shares rather than duplicates, and the radio icon string may
 * be null.
 */
package app.catalog.model

import app.enums.ProductSize

data class ProductPageMediaDomainModel(
    val format: String,
    val designId: String,
    val productSize: ProductSize,
    val simulations: ArrayList<ProductPageSimulationDomainModel>,
    val productFormatRadioIcons: String?,
    val productDetailsImages: ArrayList<ProductPageImageDomainModel>,
)
