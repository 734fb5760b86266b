/*
 * Product record encoded by ProductDtoSerializer, with id, labels, price and specs required and
 * only relatedSquareProductId nullable.
 */
package api.product

import app.order2.ProductLabelsDto
import kotlinx.serialization.Serializable

@Serializable(with = ProductDtoSerializer::class)
data class ProductDto(
    val id: String,
    val labels: ProductLabelsDto,
    val price: PriceDto,
    val specs: SpecsDto,
    val relatedSquareProductId: String?,
) {
    companion object
}
