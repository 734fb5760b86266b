/*
 * Describes one catalog entry: text fields, nested images, product ids and short sellers, all
 * required. The description is read from the capitalised JSON key Description.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogItemFileModel(
    @Json(name = "Description") val description: String,
    @Json(name = "id") val id: String,
    @Json(name = "images") val images: CatalogImagesFileModel,
    @Json(name = "name") val name: String,
    @Json(name = "productIds") val productIds: List<String>,
    @Json(name = "shortSellers") val shortSellers: List<CatalogShortSellerFileModel>
)
