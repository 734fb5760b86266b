/*
 * Reads and writes ResponseTimePerformance as a JSON object of seven required values, using one
 * delegate each for the String, Long and Int fields. fromJson walks the keys, maps each one to a
 * branch by its index in options, skips unknown keys, and rejects both explicit nulls and absent
 * keys. The instance is built only after endObject. toJson writes the seven keys in the order of
 * options, with no check between the timing values.
 */
package com.quarera.services.analytics.tracker

import moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull

internal class ResponseTimePerformanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResponseTimePerformance>() {
  /**
   * Indexes 0 to 6 follow this list: method, requestMediaType, responseMediaType, averageResponse,
   * minResponse, maxResponse, nb. Adding a key means adding a matching branch with the new index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method", "requestMediaType",
      "responseMediaType", "averageResponse", "minResponse", "maxResponse", "nb")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "method")

  /**
   * One Long adapter serves all three timings; values are kept exactly as read, so minResponse may
   * exceed maxResponse.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "averageResponse")

  /**
   * Used only for nb.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "nb")

  /**
   * 45 = the 21-character prefix + 23 characters for ResponseTimePerformance + 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResponseTimePerformance").append(')') }

  override fun fromJson(reader: JsonReader): ResponseTimePerformance {
    var method: String? = null
    var requestMediaType: String? = null
    var responseMediaType: String? = null
    var averageResponse: Long? = null
    var minResponse: Long? = null
    var maxResponse: Long? = null
    var nb: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Repeated keys overwrite earlier ones: {"nb":1,"nb":2} leaves nb at 2.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value keeps the reader at the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
        0 -> {
          method = stringAdapter.fromJson(reader)
          if (method == null) {
            throw unexpectedNull("method", "method", reader)
          }
        }
        1 -> {
          requestMediaType = stringAdapter.fromJson(reader)
          if (requestMediaType == null) {
            throw unexpectedNull("requestMediaType", "requestMediaType", reader)
          }
        }
        2 -> {
          responseMediaType = stringAdapter.fromJson(reader)
          if (responseMediaType == null) {
            throw unexpectedNull("responseMediaType", "responseMediaType", reader)
          }
        }
        3 -> {
          averageResponse = longAdapter.fromJson(reader)
          // A JSON null timing throws immediately, unlike an absent timing, which is caught only
          // at construction.
          if (averageResponse == null) {
            throw unexpectedNull("averageResponse", "averageResponse", reader)
          }
        }
        4 -> {
          minResponse = longAdapter.fromJson(reader)
          if (minResponse == null) {
            throw unexpectedNull("minResponse", "minResponse", reader)
          }
        }
        5 -> {
          maxResponse = longAdapter.fromJson(reader)
          if (maxResponse == null) {
            throw unexpectedNull("maxResponse", "maxResponse", reader)
          }
        }
        6 -> {
          nb = intAdapter.fromJson(reader)
          if (nb == null) {
            throw unexpectedNull("nb", "nb", reader)
          }
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order, so an object with only method set fails on
    // requestMediaType first.
    return ResponseTimePerformance(
          method = method ?: throw missingProperty("method", "method", reader),
          requestMediaType = requestMediaType ?: throw missingProperty("requestMediaType",
              "requestMediaType", reader),
          responseMediaType = responseMediaType ?: throw missingProperty("responseMediaType",
              "responseMediaType", reader),
          averageResponse = averageResponse ?: throw missingProperty("averageResponse",
              "averageResponse", reader),
          minResponse = minResponse ?: throw missingProperty("minResponse", "minResponse",
              reader),
          maxResponse = maxResponse ?: throw missingProperty("maxResponse", "maxResponse",
              reader),
          nb = nb ?: throw missingProperty("nb", "nb", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseTimePerformance?) {
    // Null input is refused; the nullSafe wrapper named in the message handles nullable writes.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("requestMediaType")
    stringAdapter.toJson(writer, value_.requestMediaType)
    writer.name("responseMediaType")
    stringAdapter.toJson(writer, value_.responseMediaType)
    writer.name("averageResponse")
    longAdapter.toJson(writer, value_.averageResponse)
    writer.name("minResponse")
    longAdapter.toJson(writer, value_.minResponse)
    writer.name("maxResponse")
    longAdapter.toJson(writer, value_.maxResponse)
    writer.name("nb")
    intAdapter.toJson(writer, value_.nb)
    writer.endObject()
  }
}
