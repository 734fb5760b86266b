package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * No property has a default, so every key, metadata included, is required.
 */
@Serializable
internal data class PrintItemPartialOrderDtoV1(
    val productVersion: ProductFlowVersion,
    val productId: String,
    val quantity: Int,
    val pages: List<PagePartialOrderDto>,
    val designId: String?,
    val productPageId: String?,
    val metadata: Map<String, String>?,
) {
    // Builds a V1 item without metadata
    constructor(
        productId: String,
        quantity: Int,
        pages: ArrayList<PagePartialOrderDto>,
        designId: String?,
        productPageId: String?,
    ) : this(ProductFlowVersion.V1, productId, quantity, pages, designId, productPageId, null)

    companion object {
        // Entries are indexed by property position, and null marks a property that uses a built-in
        // serializer. PUBLICATION may run an initializer more than once concurrently but publishes
        // a single value.
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<ProductFlowVersion>() },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<List<PagePartialOrderDto>>() },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<Map<String, String>>() },
        )
    }
}
