/*
 * Reads and writes PostOrderSurvey as a JSON object of three required strings through one shared
 * String adapter. fromJson keeps each value in a local variable chosen by the key's index in
 * options, skips any key not listed, and constructs the survey after endObject. toJson emits
 * event, identifier and action in that order.
 */
package com.quarera.services.analytics.tracker

import moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull

internal class PostOrderSurveyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostOrderSurvey>() {
  /**
   * Positions 0, 1 and 2 in this list are the branch numbers in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "identifier", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * 37 is the prefix's 21 characters, 15 for PostOrderSurvey and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PostOrderSurvey").append(')') }

  override fun fromJson(reader: JsonReader): PostOrderSurvey {
    var event: String? = null
    var identifier: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given twice keeps its last value: two "action" entries leave the second one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          event = stringAdapter.fromJson(reader)
          // A null value fails right away rather than at construction.
          if (event == null) {
            throw unexpectedNull("event", "event", reader)
          }
        }
        1 -> {
          identifier = stringAdapter.fromJson(reader)
          if (identifier == null) {
            throw unexpectedNull("identifier", "identifier", reader)
          }
        }
        2 -> {
          action = stringAdapter.fromJson(reader)
          if (action == null) {
            throw unexpectedNull("action", "action", reader)
          }
        }
      }
    }
    reader.endObject()
    // An empty object {} fails on event, the first required argument evaluated.
    return PostOrderSurvey(
          event = event ?: throw missingProperty("event", "event", reader),
          identifier = identifier ?: throw missingProperty("identifier", "identifier", reader),
          action = action ?: throw missingProperty("action", "action", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: PostOrderSurvey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
