/*
 * Maps FeatureFileModel to and from a JSON object with Moshi. The id goes through the string
 * adapter and variant through whatever adapter the given Moshi instance returns for Variant, so
 * how a variant appears in JSON depends on that registration. fromJson collects both keys before
 * building the model, and toJson writes id first, then variant.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureFileModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureFileModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "variant")

  private val stringAdapter: JsonAdapter<String> = moshi
    .adapter(String::class.java, emptySet(), "id")

  /**
   * The Variant adapter is looked up once, when this adapter is constructed, and reused for every
   * call.
   */
  private val variantAdapter: JsonAdapter<Variant> = moshi
    .adapter(Variant::class.java, emptySet(), "variant")

  override fun fromJson(reader: JsonReader): FeatureFileModel {
    var id: String? = null
    var variant: Variant? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys fall through to -1 and are skipped with their values. Extra JSON fields
      // therefore never fail parsing.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "id", "id", reader
        )

        // A JSON null for variant fails here with the key's name, instead of reaching the non-null
        // constructor parameter.
        1 -> variant = variantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "variant", "variant", reader
        )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // The model is built only after endObject, so a missing id or variant is reported once the
    // whole object has been read.
    return FeatureFileModel(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      variant = variant ?: throw Util.missingProperty("variant", "variant", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: FeatureFileModel?
  ) {
    // Null is refused, not emitted as JSON null; use nullSafe() for optional values.
    value ?: throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("variant")
    variantAdapter.toJson(writer, value.variant)
    writer.endObject()
  }


  /**
   * 38 is the exact length: 20 + 2 parentheses + 16 for FeatureFileModel.
   */
  override fun toString(): String = buildString(capacity = 38) {
    append("GeneratedJsonAdapter")
      .append("(").append("FeatureFileModel").append(")")
  }
}
