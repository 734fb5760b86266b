/*
 * Converts GardeViaItem to and from a JSON object through Moshi. The constructor fetches one
 * delegate adapter per value type from the Moshi instance. fromJson matches each key to a branch
 * by its index in options, keeps the values in local nullable variables, and builds the item only
 * after the object is closed. toJson writes all eight keys in a fixed order through the same
 * delegates. The order of names in options and the numbers of the when branches must stay in step.
 */
package com.quarera.services.analytics.tracker

import moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull

/**
 * Reads and writes GardeViaItem. Five properties are required; hasOutOfCropZoneOfInterest,
 * faces and isUpscalable may be absent or null.
 */
internal class GardeViaItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GardeViaItem>() {
  /**
   * selectName returns the index of the matched name in this list, or -1 when no name matches, so
   * inserting or reordering a name shifts every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "productId",
      "isLowQuality", "isSquareConversion", "hasUserExceededZoomThreshold",
      "hasOutOfCropZoneOfInterest", "faces", "isUpscalable")

  /**
   * One String adapter serves both itemId and productId; the name passed here is only the one it
   * was requested under.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLowQuality")

  /**
   * Requested with the boxed Boolean class to match the three nullable properties, which may end
   * as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasOutOfCropZoneOfInterest")

  private val nullableFacesInfoAdapter: JsonAdapter<CartItemInfo.FacesInfo?> =
      moshi.adapter(CartItemInfo.FacesInfo::class.java, emptySet(), "faces")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GardeViaItem").append(')') }

  /**
   * Keys may come in any order, and a repeated key overwrites the earlier value, so
   * {"itemId":"a","itemId":"b"} yields itemId "b". Each required value is checked twice: a JSON
   * null throws at once, and an absent key throws only after the whole object is read.
   */
  override fun fromJson(reader: JsonReader): GardeViaItem {
    var itemId: String? = null
    var productId: String? = null
    var isLowQuality: Boolean? = null
    var isSquareConversion: Boolean? = null
    var hasUserExceededZoomThreshold: Boolean? = null
    var hasOutOfCropZoneOfInterest: Boolean? = null
    var faces: CartItemInfo.FacesInfo? = null
    var isUpscalable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          itemId = stringAdapter.fromJson(reader)
          // An explicit null for a required key fails here, at once, instead of reaching the
          // missing-property check below.
          if (itemId == null) {
            throw unexpectedNull("itemId", "itemId", reader)
          }
        }
        1 -> {
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw unexpectedNull("productId", "productId", reader)
          }
        }
        2 -> {
          isLowQuality = booleanAdapter.fromJson(reader)
          if (isLowQuality == null) {
            throw unexpectedNull("isLowQuality", "isLowQuality", reader)
          }
        }
        3 -> {
          isSquareConversion = booleanAdapter.fromJson(reader)
          if (isSquareConversion == null) {
            throw unexpectedNull("isSquareConversion", "isSquareConversion",
                reader)
          }
        }
        4 -> {
          hasUserExceededZoomThreshold = booleanAdapter.fromJson(reader)
          if (hasUserExceededZoomThreshold == null) {
            throw unexpectedNull("hasUserExceededZoomThreshold",
                "hasUserExceededZoomThreshold", reader)
          }
        }
        // For the optional keys, a JSON null and an absent key both end as null, so the item
        // cannot tell them apart; a later null also clears an earlier value.
        5 -> hasOutOfCropZoneOfInterest = nullableBooleanAdapter.fromJson(reader)
        6 -> faces = nullableFacesInfoAdapter.fromJson(reader)
        7 -> isUpscalable = nullableBooleanAdapter.fromJson(reader)
      }
    }
    // Closing the object first means a missing required key is reported only after the object has
    // been fully consumed.
    reader.endObject()
    // Arguments are evaluated in the order written, so the first absent required key in this list
    // is the one reported: {"productId":"p"} fails on itemId even though three other required keys
    // are missing too.
    return GardeViaItem(
          itemId = itemId ?: throw missingProperty("itemId", "itemId", reader),
          productId = productId ?: throw missingProperty("productId", "productId", reader),
          isLowQuality = isLowQuality ?: throw missingProperty("isLowQuality", "isLowQuality",
              reader),
          isSquareConversion = isSquareConversion ?: throw missingProperty("isSquareConversion",
              "isSquareConversion", reader),
          hasUserExceededZoomThreshold =
              hasUserExceededZoomThreshold ?: throw missingProperty("hasUserExceededZoomThreshold",
              "hasUserExceededZoomThreshold", reader),
          hasOutOfCropZoneOfInterest = hasOutOfCropZoneOfInterest,
          faces = faces,
          isUpscalable = isUpscalable
      )
  }

  override fun toJson(writer: JsonWriter, value_: GardeViaItem?) {
    // Null input is rejected instead of written; callers with nullable values need the nullSafe
    // wrapper that the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written each time, in the same order as options, required ones first.
    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("isLowQuality")
    booleanAdapter.toJson(writer, value_.isLowQuality)
    writer.name("isSquareConversion")
    booleanAdapter.toJson(writer, value_.isSquareConversion)
    writer.name("hasUserExceededZoomThreshold")
    booleanAdapter.toJson(writer, value_.hasUserExceededZoomThreshold)
    writer.name("hasOutOfCropZoneOfInterest")
    nullableBooleanAdapter.toJson(writer, value_.hasOutOfCropZoneOfInterest)
    writer.name("faces")
    nullableFacesInfoAdapter.toJson(writer, value_.faces)
    writer.name("isUpscalable")
    nullableBooleanAdapter.toJson(writer, value_.isUpscalable)
    writer.endObject()
  }
}
