/*
 * Pairs a product list with a group list, read and written through ProductsDomainModelJsonAdapter.
 */
package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsDomainModel(
    @Json(name = "products") val products: List<ProductDomainModel>,
    @Json(name = "groups") val groups: List<GroupDomainModel>
)
