/*
 * Serializable print item of a partial order: a flow version, a product id, a quantity, pages, and
 * an optional design id, page id and metadata. The mask-taking constructor checks that all seven
 * elements were read, then casts pages and metadata from their raw types. The companion's
 * serializers give lazily built serializers for the version, pages and metadata elements.
 */
package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable
data class PrintItemPartialOrderDtoV1(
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

    // Used when deserializing: each bit of elementsSet marks an element that was read; all seven keys are required.
    @Suppress("UNCHECKED_CAST")
    constructor(
        elementsSet: Int, productVersion: ProductFlowVersion?, productId: String?, quantity: Int, pages: List<*>?,
        designId: String?, productPageId: String?, metadata: Map<*, *>?,
    ) : this(
        productVersion.also {
            // 127 is 2^7 - 1; if metadata (bit 6, value 64) was never read, elementsSet is 63 and
            // the test fails.
            if (127 != (elementsSet and 127)) {
                a20.d1_2.l(elementsSet, 127, PrintItemPartialOrderDtoV1Serializer.descriptor)
            }
        }!!,
        productId!!, quantity, pages as List<PagePartialOrderDto>, designId, productPageId, metadata as Map<String, String>?,
    )

    companion object {
        // Slots match element indexes: 0 is productVersion, 3 is pages as a list read by
        // PagePartialOrderDtoSerializer, and 6 is metadata.
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<ProductFlowVersion>() },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(PagePartialOrderDtoSerializer) },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<Map<String, String>>() },
        )
    }
}
