/*
 * Holds one order line with eleven fields. A second constructor takes a bitmask of the elements
 * that were read, plus nullable forms of the non-null fields, checks the mask and then forwards to
 * the primary constructor. The companion keeps per-index serializers for the two list elements and
 * productFlowVersion.
 */
package app.order2

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

@Serializable
data class OrderItemV1Dto(
    val productId: String,
    val product: OrderProductDto,
    val quantity: Int,
    val unitPrice: Double,
    val previewUrls: List<String>,
    val pages: List<OrderPageDto>,
    val designId: String?,
    val metadata: JsonElement?,
    val version: Int,
    val productPageId: String?,
    val productFlowVersion: ProductFlowVersion,
) {
    // Used when deserializing: each bit of elementsSet marks an element that was read; all 11 are required.
    constructor(
        elementsSet: Int, productId: String?, product: OrderProductDto?, quantity: Int, unitPrice: Double,
        previewUrls: List<String>?, pages: List<OrderPageDto>?, designId: String?, metadata: JsonElement?,
        version: Int, productPageId: String?, productFlowVersion: ProductFlowVersion?,
    ) : this(
        productId.also {
            // 2047 is 0x7ff, one bit for each of the eleven elements. With element 6 missing,
            // elementsSet and 2047 is 1983, so the mask call runs. Even if that call returns, the
            // !! on productId and the other non-null fields throws NullPointerException for any
            // null value.
            if (2047 != (elementsSet and 2047)) {
                a20.d1_2.l(elementsSet, 2047, OrderItemV1DtoSerializer.descriptor)
            }
        }!!,
        product!!, quantity, unitPrice, previewUrls!!, pages!!, designId, metadata, version, productPageId,
        productFlowVersion!!,
    )

    /**
     * Slots line up with the constructor's element indexes. PUBLICATION mode lets concurrent first
     * reads each run an initializer, but every caller gets the first stored value.
     */
    companion object {
        // Element serializers, created on first use (slots 4, 5 and 10).
        @JvmField
        val lazySerializers: Array<Lazy<w10.b_2<*>>?> = arrayOf(
            null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OrderPageSerializer) },
            null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ProductFlowVersion.serializer() },
        )
    }
}
