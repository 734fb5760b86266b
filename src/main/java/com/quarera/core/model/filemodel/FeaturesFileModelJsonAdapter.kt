/*
 * Reads and writes FeaturesFileModel, whose only key is features, through Moshi. Parsing each list
 * element is handed to the list adapter, which uses Moshi's adapter for FeatureFileModel. The
 * wrapper itself only checks that the key is present and not null.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeaturesFileModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeaturesFileModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("features")

  /**
   * The parameterized type gives Moshi the element type List<FeatureFileModel>, which
   * List::class.java alone cannot carry.
   */
  private val listOfFeatureFileModelAdapter: JsonAdapter<List<FeatureFileModel>> = moshi
    .adapter(Types.newParameterizedType(List::class.java, FeatureFileModel::class.java), emptySet(), "features")

  override fun fromJson(reader: JsonReader): FeaturesFileModel {
    var features: List<FeatureFileModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and is accepted. Only a JSON null value or an absent
        // key raises an error.
        0 -> features = listOfFeatureFileModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "features", "features", reader
        )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // The presence check comes after endObject, so a missing features key is reported only once
    // the object is fully consumed.
    return FeaturesFileModel(
      features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: FeaturesFileModel?
  ) {
    // A null model throws; wrap with nullSafe() to write null.
    value ?: throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("features")
    listOfFeatureFileModelAdapter.toJson(writer, value.features)
    writer.endObject()
  }


  /**
   * 39 is the exact length: 20 + 2 parentheses + 17 for FeaturesFileModel.
   */
  override fun toString(): String = buildString(capacity = 39) {
    append("GeneratedJsonAdapter")
      .append("(").append("FeaturesFileModel").append(")")
  }

}
