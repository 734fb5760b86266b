/*
 * Converts PartialOrderShippingAddress to and from an eight-element structure, with indices 0 to 7
 * set by the order of the j calls. deserialize accepts elements in whatever order the input gives,
 * sets bit i of elementsSet for index i and stops on -1. serialize writes all eight in index
 * order. street2, street3, state and company go through D on both paths and are wrapped by
 * ge.a_2.y in childSerializers, while the other four use p when reading and l when writing.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.order2

import kotlinx.serialization.UnknownFieldException
import z10.*
import a20.*

object PartialOrderShippingAddressDtoSerializer : a20.f0_2<PartialOrderShippingAddress> {
  override val descriptor: y10.g_2 =
    a20.f1_2(
      "com.quarera.api.client.order.PartialOrderShippingAddressDto",
      this, 8).apply {
      j("street1", false)
      j("street2", false)
      j("street3", false)
      j("city", false)
      j("state", false)
      j("zip", false)
      j("company", false)
      j("country", false)
    }

  override fun deserialize(decoder: z10.c_2): PartialOrderShippingAddress {
    with(decoder.c(descriptor)) {
      var street1: String? = null
      var street2: String? = null
      var street3: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      var company: String? = null
      var country: String? = null

      var elementsSet = 0
      var readNextElement = true

      // Input holding only street1, city, zip and country sets bits 0, 3, 5 and 7, giving 1 + 8 +
      // 32 + 128 = 169.
      while (readNextElement) {
        // An index outside -1 to 7 throws UnknownFieldException.
        when (val index = q(descriptor)) {
          -1 -> readNextElement = false
          0 -> {
            street1 = p(descriptor, index)
            elementsSet = elementsSet or 0b1
          }
          1 -> {
            street2 = D(descriptor, index,
              a20.s1_2.a, street2)
            elementsSet = elementsSet or 0b10
          }
          2 -> {
            street3 = D(descriptor, index,
              a20.s1_2.a, street3)
            elementsSet = elementsSet or 0b100
          }
          3 -> {
            city = p(descriptor, index)
            elementsSet = elementsSet or 0b1000
          }
          4 -> {
            state = D(descriptor, index,
              a20.s1_2.a, state)
            elementsSet = elementsSet or 0b10000
          }
          5 -> {
            zip = p(descriptor, index)
            elementsSet = elementsSet or 0b100000
          }
          6 -> {
            company = D(descriptor, index,
              a20.s1_2.a, company)
            elementsSet = elementsSet or 0b1000000
          }
          7 -> {
            country = p(descriptor, index)
            elementsSet = elementsSet or 0b10000000
          }
          else -> throw UnknownFieldException(index)
        }
      }

      b(descriptor)

      // Because the arguments are named, the position of elementsSet in the list does not matter.
      // It tells the constructor which of the eight elements were read.
      return PartialOrderShippingAddress(
        street1 = street1,
        street2 = street2,
        street3 = street3,
        city = city,
        state = state,
        zip = zip,
        company = company,
        elementsSet = elementsSet,
        country = country
      )
    }
  }

  override fun serialize(encoder: z10.d_2, value: PartialOrderShippingAddress) {
    with(encoder.c(descriptor)) {
      l(descriptor, 0, value.street1)
      D(descriptor, 1, a20.s1_2.a,
        value.street2)
      D(descriptor, 2, a20.s1_2.a,
        value.street3)
      l(descriptor, 3, value.city)
      D(descriptor, 4, a20.s1_2.a,
        value.state)
      l(descriptor, 5, value.zip)
      D(descriptor, 6, a20.s1_2.a,
        value.company)
      l(descriptor, 7, value.country)

      b(descriptor)
    }
  }

  // Entry i must match descriptor index i, and the four ge.a_2.y entries sit at 1, 2, 4 and 6, the
  // same indices that use D.
  override fun childSerializers(): Array<w10.b_2<*>> =
    arrayOf(
      a20.s1_2.a,
      ge.a_2.y(a20.s1_2.a),
      ge.a_2.y(a20.s1_2.a),
      a20.s1_2.a,
      ge.a_2.y(a20.s1_2.a),
      a20.s1_2.a,
      ge.a_2.y(a20.s1_2.a),
      a20.s1_2.a
    )
}
