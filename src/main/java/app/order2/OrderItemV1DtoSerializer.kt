/*
 * Converts OrderItemV1 to and from an eleven-element structure, using the element indices 0 to 10
 * set on descriptor in all three methods. deserialize asks q for indices until it returns -1,
 * stores each decoded value in a local and sets the matching bit of elementsSet. It then passes
 * the locals and the mask to the OrderItemV1 constructor. serialize writes every element in index
 * order. The serializers for indices 4, 5 and 10 come from the Lazy entries of
 * OrderItemV1.lazySerializers in all three methods.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.order2

import kotlinx.serialization.UnknownFieldException
import z10.*
import a20.*

object OrderItemV1DtoSerializer : a20.f0_2<OrderItemV1> {
  override val descriptor: y10.g_2 =
    a20.f1_2("com.quarera.api.client.order.OrderItemV1Dto",
      this, 11).apply {
      // The order of the j calls sets each name's index, from productId at 0 to productFlowVersion
      // at 10. The 11 passed to a20.f1_2 equals the number of j calls, and reordering a name
      // shifts every index used below.
      j("productId", false)
      j("product", false)
      j("quantity", false)
      j("unitPrice", false)
      j("previewUrls", false)
      j("pages", false)
      j("designId", false)
      j("metadata", false)
      j("version", false)
      j("productPageId", false)
      j("productFlowVersion", false)
    }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: z10.c_2): OrderItemV1 {
    with(decoder.c(descriptor)) {
      // Slots 4, 5 and 10 must be non-null and hold serializers for List<String>,
      // List<OrderPageDto> and ProductFlowVersion. The type arguments in the casts are unchecked,
      // so a wrong entry fails only when a value is used.
      val dtoSerializers = OrderItemV1.lazySerializers
      var productId: String? = null
      var product: OrderProductDto? = null
      var quantity = 0
      var unitPrice = 0.0
      var previewUrls: List<String>? = null
      var pages: List<OrderPageDto>? = null
      var designId: String? = null
      var metadata: b20.o? = null
      var version = 0
      var productPageId: String? = null
      var productFlowVersion: ProductFlowVersion? = null

      // Bit i records that index i was read. For example, reading only productId, quantity and
      // version gives 1 + 4 + 256 = 261.
      var elementsSet = 0
      var readNextElement = true

      while (readNextElement) {
        // -1 ends the loop, and any index outside 0 to 10 throws UnknownFieldException instead of
        // being skipped.
        when (val index = q(descriptor)) {
          -1 -> readNextElement = false
          0 -> {
            productId = p(descriptor, index)
            elementsSet = elementsSet or 0b1
          }
          1 -> {
            product = v(descriptor, index,
              OrderProductSerializer, product)
            elementsSet = elementsSet or 0b10
          }
          2 -> {
            quantity = r(descriptor, index)
            elementsSet = elementsSet or 0b100
          }
          3 -> {
            unitPrice = g(descriptor, index)
            elementsSet = elementsSet or 0b1000
          }
          4 -> {
            previewUrls = v(descriptor, index,
              dtoSerializers[4]!!.value as w10.a_2<List<String>>, previewUrls)
            elementsSet = elementsSet or 0b10000
          }
          5 -> {
            pages = v(descriptor, index,
              dtoSerializers[5]!!.value as w10.a_2<List<OrderPageDto>>, pages)
            elementsSet = elementsSet or 0b100000
          }
          6 -> {
            // designId, metadata and productPageId go through D instead of v. These are the same
            // indices that childSerializers wraps in ge.a_2.y and that serialize writes with D.
            designId = D(descriptor, index,
              a20.s1_2.a, designId)
            elementsSet = elementsSet or 0b1000000
          }
          7 -> {
            metadata = D(descriptor, index,
              b20.r_2.a, metadata)
            elementsSet = elementsSet or 0b10000000
          }
          8 -> {
            version = r(descriptor, index)
            elementsSet = elementsSet or 0b100000000
          }
          9 -> {
            productPageId = D(descriptor, index,
              a20.s1_2.a, productPageId)
            elementsSet = elementsSet or 0b1000000000
          }
          10 -> {
            productFlowVersion = v(descriptor, index,
              dtoSerializers[10]!!.value as w10.a_2<ProductFlowVersion>, productFlowVersion)
            elementsSet = elementsSet or 0b10000000000
          }
          else -> throw UnknownFieldException(index)
        }
      }

      b(descriptor)

      // Named arguments carry elementsSet with the values, so the constructor can tell an element
      // that never arrived from one that was read.
      return OrderItemV1(
        elementsSet = elementsSet,
        productId = productId,
        product = product,
        quantity = quantity,
        unitPrice = unitPrice,
        previewUrls = previewUrls,
        pages = pages,
        designId = designId,
        metadata = metadata,
        version = version,
        productPageId = productPageId,
        productFlowVersion = productFlowVersion
      )
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: z10.d_2, value: OrderItemV1) {
    with(encoder.c(descriptor)) {
      val dtoSerializers = OrderItemV1.lazySerializers
      // Every element is written in the descriptor's 0 to 10 order, including the nullable ones at
      // 6, 7 and 9.
      l(descriptor, 0, value.productId)
      x(descriptor, 1, OrderProductSerializer,
        value.product)
      s(2, value.quantity, descriptor)
      f(descriptor, 3, value.unitPrice)
      x(descriptor, 4, dtoSerializers[4]!!.value as w10.b_2<List<String>>,
        value.previewUrls)
      x(descriptor, 5, dtoSerializers[5]!!.value as w10.b_2<List<OrderPageDto>>,
        value.pages)
      D(descriptor, 6, a20.s1_2.a,
        value.designId)
      D(descriptor, 7, b20.r_2.a,
        value.metadata)
      s(8, value.version, descriptor)
      D(descriptor, 9, a20.s1_2.a,
        value.productPageId)
      x(descriptor, 10, dtoSerializers[10]!!.value as w10.b_2<ProductFlowVersion>,
        value.productFlowVersion)

      b(descriptor)
    }
  }

  // Entry i must be the serializer for index i. Entries 4, 5 and 10 reuse the lazy values, and 6,
  // 7 and 9 are wrapped by ge.a_2.y.
  override fun childSerializers(): Array<w10.b_2<*>> =
    with(OrderItemV1.lazySerializers) {
      arrayOf(
        a20.s1_2.a,
        OrderProductSerializer,
        a20.n0_2.a,
        a20.v_2.a,
        this[4]!!.value,
        this[5]!!.value,
        ge.a_2.y(a20.s1_2.a),
        ge.a_2.y(b20.r_2.a),
        a20.n0_2.a,
        ge.a_2.y(a20.s1_2.a),
        this[10]!!.value
      )
    }
}
