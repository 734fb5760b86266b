/*
 * Converts OrderStore to and from an eight-element structure, with indices 0 to 7 fixed by the j
 * calls on descriptor and reused by every method. deserialize collects the values in locals, sets
 * bit i of elementsSet for each index i read and passes the mask to the OrderStore constructor.
 * serialize writes all eight elements in index order. address and coordinates go through their own
 * serializer objects, and timezone is the only element handled as nullable.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.order2

import kotlinx.serialization.UnknownFieldException
import z10.*
import a20.*

object OrderStoreDtoSerializer : a20.f0_2<OrderStore> {
  override val descriptor: y10.g_2 =
    a20.f1_2("com.quarera.api.client.order.OrderStoreDto",
      this, 8).apply {
      // The order of the j calls sets the indices, and the 8 passed to a20.f1_2 must equal their
      // count.
      j("id", false)
      j("brand", false)
      j("name", false)
      j("address", false)
      j("coordinates", false)
      j("phoneNumber", false)
      j("timezone", false)
      j("status", false)
    }

  override fun deserialize(decoder: z10.c_2): OrderStore {
    with(decoder.c(descriptor)) {
      // The locals storeId and storeName hold the elements named id and name, and the named
      // arguments to OrderStore map them back.
      var storeId: String? = null
      var brand: String? = null
      var storeName: String? = null
      var address: StoreAddressDto? = null
      var coordinates: CoordinatesDto? = null
      var phoneNumber: String? = null
      var timezone: String? = null
      var status: String? = null

      // Reading all eight elements gives 0b11111111 = 255. Input without status leaves bit 7 clear
      // and gives 127.
      var elementsSet = 0
      var readNextElement = true

      while (readNextElement) {
        when (val index = q(descriptor)) {
          -1 -> readNextElement = false
          0 -> {
            storeId = p(descriptor, index)
            elementsSet = elementsSet or 0b1
          }
          1 -> {
            brand = p(descriptor, index)
            elementsSet = elementsSet or 0b10
          }
          2 -> {
            storeName = p(descriptor, index)
            elementsSet = elementsSet or 0b100
          }
          3 -> {
            address = v(descriptor, index,
              StoreAddressSerializer, address)
            elementsSet = elementsSet or 0b1000
          }
          4 -> {
            coordinates = v(descriptor, index,
              CoordinatesDtoSerializer, coordinates)
            elementsSet = elementsSet or 0b10000
          }
          5 -> {
            phoneNumber = p(descriptor, index)
            elementsSet = elementsSet or 0b100000
          }
          6 -> {
            // Only timezone goes through D, matching the ge.a_2.y entry at index 6 in
            // childSerializers and the D call in serialize.
            timezone = D(descriptor, index,
              a20.s1_2.a, timezone)
            elementsSet = elementsSet or 0b1000000
          }
          7 -> {
            status = p(descriptor, index)
            elementsSet = elementsSet or 0b10000000
          }
          else -> throw UnknownFieldException(index)
        }
      }

      b(descriptor)

      return OrderStore(
        elementsSet = elementsSet,
        id = storeId,
        brand = brand,
        name = storeName,
        address = address,
        coordinates = coordinates,
        phoneNumber = phoneNumber,
        timezone = timezone,
        status = status
      )
    }
  }

  override fun serialize(encoder: z10.d_2, value: OrderStore) {
    with(encoder.c(descriptor)) {
      l(descriptor, 0, value.id)
      l(descriptor, 1, value.brand)
      l(descriptor, 2, value.name)
      x(descriptor, 3, StoreAddressSerializer, value.address)
      x(descriptor, 4, CoordinatesDtoSerializer, value.coordinates)
      l(descriptor, 5, value.phoneNumber)
      D(descriptor, 6, a20.s1_2.a, value.timezone)
      l(descriptor, 7, value.status)

      b(descriptor)
    }
  }

  // The order of the entries must follow descriptor indices 0 to 7.
  override fun childSerializers(): Array<w10.b_2<*>> =
    arrayOf(
      a20.s1_2.a,
      a20.s1_2.a,
      a20.s1_2.a,
      StoreAddressSerializer,
      CoordinatesDtoSerializer,
      a20.s1_2.a,
      ge.a_2.y(a20.s1_2.a),
      a20.s1_2.a
    )
}
