/*
 * Moshi adapter that reads and writes OrderModel as a JSON object. fromJson walks the object once
 * and matches each name against options by index, so the order of names in options must match the
 * when branches. It collects values into nullable locals and builds the model only after
 * endObject, once every required field is known to be present. toJson writes all eight names in a
 * fixed order. Two delegate adapters are shared: a non-null one for the six required strings and a
 * nullable one for coupon and paymentToken.
 */
package com.quarera.services.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderModel>() {
  /**
   * selectName returns the position of a matching name in this list, for example 6 for coupon, or
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "storeId", "firstName", "lastName", "phoneNumber",
      "email", "coupon", "paymentToken")

  /**
   * One String adapter serves all six required fields; orderId is only the field name passed to
   * Moshi when the adapter is created.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "coupon")

  public override fun toString(): String = "GeneratedJsonAdapter(OrderModel)"

  public override fun fromJson(reader: JsonReader): OrderModel {
    var orderId: String? = null
    var storeId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var coupon: String? = null
    var paymentToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          orderId = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails at once with unexpectedNull, before
          // the object is finished. A repeated key simply overwrites the earlier value.
          if (orderId == null) {
            throw Util.unexpectedNull("orderId", "orderId", reader)
          }
        }
        1 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "storeId", reader)
          }
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "firstName", reader)
          }
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "lastName", reader)
          }
        }
        4 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          }
        }
        5 -> {
          email = stringAdapter.fromJson(reader)
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
        // Nullable fields accept both an explicit null and a missing key, and end up null either
        // way.
        6 -> coupon = nullableStringAdapter.fromJson(reader)
        7 -> paymentToken = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Missing required fields are detected only here, after the whole object is read. For example,
    // {"orderId":"1","storeId":"2"} gets through the loop, then throws missingProperty for
    // firstName, the first check that fails.
    if (orderId == null) {
      throw Util.missingProperty("orderId", "orderId", reader)
    }
    if (storeId == null) {
      throw Util.missingProperty("storeId", "storeId", reader)
    }
    if (firstName == null) {
      throw Util.missingProperty("firstName", "firstName", reader)
    }
    if (lastName == null) {
      throw Util.missingProperty("lastName", "lastName", reader)
    }
    if (phoneNumber == null) {
      throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    }
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    }
    return OrderModel(
        orderId = orderId,
        storeId = storeId,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        email = email,
        coupon = coupon,
        paymentToken = paymentToken,
        )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderModel?): Unit {
    // A null model is rejected rather than written as JSON null. Wrapping the adapter with
    // nullSafe() handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("coupon")
    nullableStringAdapter.toJson(writer, value_.coupon)
    writer.name("paymentToken")
    nullableStringAdapter.toJson(writer, value_.paymentToken)
    writer.endObject()
  }
}
