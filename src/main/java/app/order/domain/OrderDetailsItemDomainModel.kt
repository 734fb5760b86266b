/*
 * Describes one ordered item with its price, previews, product and optional pages, and its hashing
 * and printing keep an assets slot that is not a property.
 */
package app.order.domain

data class OrderDetailsItemDomainModel(
    val productId: String,
    val unitPrice: Double,
    val quantity: Int,
    val previewUrls: List<String>,
    val product: OrderDetailsProductDomainModel,
    val pages: ArrayList<OrderDetailsPageDomainModel>?,
    val designId: String?,
    val productPageId: String?
) {
    /**
     * Computed once at construction, first() throws NoSuchElementException when previewUrls is
     * empty, so the list needs at least one entry.
     */
    val previewUrl: String = previewUrls.first()

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds one field's hash, with null fields adding 0, and
        // previewUrl comes from previewUrls, so equal items still hash equally.
        var result = productId.hashCode()
        result = result * 31 + unitPrice.hashCode()
        result = result * 31 + quantity
        result = result * 31 + previewUrls.hashCode()
        result = result * 31 + product.hashCode()
        // an always-null assets slot sits between product and pages
        result = result * 31
        result = result * 31 + (pages?.hashCode() ?: 0)
        result = result * 31 + (designId?.hashCode() ?: 0)
        result = result * 31 + (productPageId?.hashCode() ?: 0)
        result = result * 31 + previewUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "OrderDetailsItemDomainModel(productId=$productId, unitPrice=$unitPrice, quantity=$quantity, " +
            "previewUrls=$previewUrls, product=$product, assets=null, pages=$pages, designId=$designId, " +
            "productPageId=$productPageId, previewUrl=$previewUrl)"
}
