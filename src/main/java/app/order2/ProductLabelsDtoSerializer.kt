/*
 * Converts ProductLabelsDto to and from a three-element structure. name and shortName are read
 * through p and written through l, while size goes through D on both paths. deserialize sets bit
 * 0b001, 0b010 or 0b100 for each element read and passes the mask to the ProductLabelsDto
 * constructor, which checks it against 7.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.order2

import kotlinx.serialization.UnknownFieldException
import z10.*
import a20.*

object ProductLabelsDtoSerializer : a20.f0_2<ProductLabelsDto> {
  override val descriptor: y10.g_2 =
    a20.f1_2("com.quarera.api.client.order.ProductLabelsDto",
      this, 3).apply {
      j("name", false)
      j("shortName", false)
      j("size", false)
    }

  override fun deserialize(decoder: z10.c_2): ProductLabelsDto {
    with(decoder.c(descriptor)) {
      var name: String? = null
      var shortName: String? = null
      var size: String? = null

      // Input with name and shortName but no size gives 0b011 = 3. Since 3 != 7, the constructor
      // calls a20.d1_2.l(3, 7, descriptor) even though size is nullable.
      var elementsSet = 0
      var readNextElement = true

      while (readNextElement) {
        when (val index = q(descriptor)) {
          -1 -> readNextElement = false
          0 -> {
            name = p(descriptor, index)
            elementsSet = elementsSet or 0b001
          }
          1 -> {
            shortName = p(descriptor, index)
            elementsSet = elementsSet or 0b010
          }
          2 -> {
            size = D(descriptor, index,
              a20.s1_2.a, size)
            elementsSet = elementsSet or 0b100
          }
          else -> throw UnknownFieldException(index)
        }
      }

      b(descriptor)

      return ProductLabelsDto(
        name = name,
        elementsSet = elementsSet,
        shortName = shortName,
        size = size
      )
    }
  }

  override fun serialize(encoder: z10.d_2, value: ProductLabelsDto) {
    with(encoder.c(descriptor)) {
      l(descriptor, 0, value.name)
      l(descriptor, 1, value.shortName)
      D(descriptor, 2, a20.s1_2.a, value.size)

      b(descriptor)
    }
  }

  override fun childSerializers(): Array<w10.b_2<*>> =
    arrayOf(
      a20.s1_2.a,
      a20.s1_2.a,
      ge.a_2.y(a20.s1_2.a)
    )
}
