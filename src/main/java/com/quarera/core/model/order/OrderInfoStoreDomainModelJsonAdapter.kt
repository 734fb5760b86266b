/*
 * Decodes and encodes OrderInfoStoreDomainModel, handing the nested address, coordinates and
 * capabilities objects to their own adapters, which come from the same Moshi instance. fromJson
 * loops over the keys, dispatches each one by its index in options, skips unknown keys and builds
 * the model after endObject. id, phoneNumber, brand, name, address and coordinates must be present
 * and non-null. capabilities and timezone stay null when they are absent or null. toJson writes
 * the eight keys in the same order, passing the optional values to their nullable adapters.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderInfoStoreDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfoStoreDomainModel>() {
  /**
   * Positions 0 to 7 here correspond to the when branches in fromJson, so names and branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "phoneNumber", "brand", "name", "address", "coordinates", "capabilities",
      "timezone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(), "id")

  /**
   * Nested adapters are fetched once, at construction. Each nested object applies its own
   * adapter's required-field checks, so a missing city inside address makes the whole store fail
   * to parse.
   */
  private val orderInfoStoreAddressDomainModelAdapter: JsonAdapter<OrderInfoStoreAddressDomainModel> =
      moshi.adapter(OrderInfoStoreAddressDomainModel::class.java, setOf(), "address")

  private val orderInfoStoreCoordinatesDomainModelAdapter: JsonAdapter<OrderInfoStoreCoordinatesDomainModel>
      = moshi.adapter(OrderInfoStoreCoordinatesDomainModel::class.java, setOf(),
      "coordinates")

  /**
   * The adapter is typed as nullable, so fromJson stores its result without a null check; a null
   * result leaves capabilities null.
   */
  private val nullableOrderInfoStoreCapabilitiesDomainModelAdapter:
      JsonAdapter<OrderInfoStoreCapabilitiesDomainModel?> =
      moshi.adapter(OrderInfoStoreCapabilitiesDomainModel::class.java, setOf(),
      "capabilities")

  /**
   * This is a separate String adapter for timezone; unlike the stringAdapter reads, its results
   * are never checked for null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "timezone")

  @Suppress("null")
  override fun fromJson(reader: JsonReader): OrderInfoStoreDomainModel {
    reader.beginObject()
    var id: String? = null
    var phoneNumber: String? = null
    var brand: String? = null
    var name: String? = null
    var address: OrderInfoStoreAddressDomainModel? = null
    var coordinates: OrderInfoStoreCoordinatesDomainModel? = null
    var capabilities: OrderInfoStoreCapabilitiesDomainModel? = null
    var timezone: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber",
              reader)
        }
        2 -> {
          brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
              reader)
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        4 -> {
          // A null address value throws here. Anything wrong inside the address object has already
          // thrown from its own adapter.
          address = orderInfoStoreAddressDomainModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        5 -> {
          coordinates = orderInfoStoreCoordinatesDomainModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("coordinates", "coordinates", reader)
        }
        6 -> {
          // No null check is made, so a JSON null and an absent key both leave capabilities null
          // and cannot be told apart after parsing.
          capabilities =
              nullableOrderInfoStoreCapabilitiesDomainModelAdapter.fromJson(reader)
        }
        7 -> timezone = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so {"id":"1"} alone fails on phoneNumber.
    // capabilities and timezone pass through unchecked.
    return OrderInfoStoreDomainModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
        capabilities = capabilities,
        timezone = timezone
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderInfoStoreDomainModel?) {
    // A null model throws. address and coordinates are non-null in the model, so their adapters
    // always receive a value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    orderInfoStoreAddressDomainModelAdapter.toJson(writer, value_.address)
    writer.name("coordinates")
    orderInfoStoreCoordinatesDomainModelAdapter.toJson(writer, value_.coordinates)
    writer.name("capabilities")
    nullableOrderInfoStoreCapabilitiesDomainModelAdapter.toJson(writer, value_.capabilities)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OrderInfoStoreDomainModel").append(')')
  }
}
