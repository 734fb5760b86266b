/*
 * Holds two lists of ProductPageCrossSellVariant, read from the keys print_product_page_cross_sell
 * and card_product_page_cross_sell. Neither list has a default.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPageCrossSell(
    @Json(name = "print_product_page_cross_sell")
    val printProductPageCrossSell: List<ProductPageCrossSellVariant>,
    @Json(name = "card_product_page_cross_sell")
    val cardProductPageCrossSell: List<ProductPageCrossSellVariant>
)
