/*
 * Maps OrderPageLayerStyle to and from a one-element structure with alignment at index 0.
 * deserialize loops until q yields -1, sets bit 0b1 when alignment is read and passes that mask to
 * the OrderPageLayerStyle constructor. serialize always writes alignment at index 0.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.order2

import kotlinx.serialization.UnknownFieldException
import z10.*
import a20.*

object OrderPageLayerStyleDtoSerializer : a20.f0_2<OrderPageLayerStyle> {
  override val descriptor: y10.g_2 =
    a20.f1_2("com.quarera.api.client.order.OrderPageLayerStyleDto",
      this, 1).apply { j("alignment", false) }

  override fun deserialize(decoder: z10.c_2): OrderPageLayerStyle {
    with(decoder.c(descriptor)) {
      var alignment: String? = null

      var elementsSet = 0
      var readNextElement = true

      while (readNextElement) {
        // Any index other than 0 or -1 throws UnknownFieldException.
        when (val index = q(descriptor)) {
          -1 -> readNextElement = false
          0 -> {
            alignment = p(descriptor, index)
            elementsSet = elementsSet or 0b1
          }
          else -> throw UnknownFieldException(index)
        }
      }

      b(descriptor)

      return OrderPageLayerStyle(
        elementsSet = elementsSet,
        alignment = alignment
      )
    }
  }

  override fun serialize(encoder: z10.d_2, value: OrderPageLayerStyle) {
    with(encoder.c(descriptor)) {
      l(descriptor, 0, value.alignment)

      b(descriptor)
    }
  }

  override fun childSerializers(): Array<w10.b_2<*>> = arrayOf(a20.s1_2.a)
}
