/*
 * Converts GroupFileModel to and from a JSON object with Moshi, handing each value to an adapter
 * chosen by the field's type. labels and products go to the adapters the Moshi instance returns
 * for GroupLabelFileModel and a list of GroupProductFileModel. fromJson fills five nullable locals
 * in one pass over the object, then builds the model only if every key was present and non-null.
 * toJson writes the five keys in declaration order.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<GroupFileModel>() {

  /**
   * The position of each name here is the index matched in fromJson, from 0 for id to 4 for
   * projectionUrl. Both lists must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "default", "labels", "products", "projectionUrl")

  /**
   * Shared by id and projectionUrl, the two string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi
    .adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi
    .adapter(Boolean::class.java, emptySet(), "default")

  private val groupLabelFileModelAdapter: JsonAdapter<GroupLabelFileModel> = moshi
    .adapter(GroupLabelFileModel::class.java, emptySet(), "labels")

  /**
   * The parameterized List type keeps the element type, so each array entry is parsed with the
   * GroupProductFileModel adapter.
   */
  private val listOfGroupProductFileModelAdapter: JsonAdapter<List<GroupProductFileModel>> = moshi
    .adapter(Types.newParameterizedType(List::class.java, GroupProductFileModel::class.java), emptySet(), "products")

  override fun fromJson(reader: JsonReader): GroupFileModel {
    var id: String? = null
    // The local is named isDefault because the JSON key default maps to a Kotlin property that is
    // passed as a named argument below.
    var isDefault: Boolean? = null
    var groupLabelFileModel: GroupLabelFileModel? = null
    var groupProductFileModelList: List<GroupProductFileModel>? = null
    var projectionUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and unknown keys are skipped. A duplicate key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "id", "id", reader
        )

        1 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "default", "default", reader
        )

        2 -> groupLabelFileModel = groupLabelFileModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "labels", "labels", reader
        )

        // An empty products array is accepted as an empty list. Only null or absence fails.
        3 -> groupProductFileModelList =
          listOfGroupProductFileModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "products", "products", reader
          )

        4 -> projectionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "projectionUrl", "projectionUrl", reader
        )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // The missing-key checks run in argument order. An object missing both labels and
    // projectionUrl reports labels.
    return GroupFileModel(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      default = isDefault ?: throw Util.missingProperty("default", "default", reader),
      labels = groupLabelFileModel ?: throw Util.missingProperty("labels", "labels", reader),
      products = groupProductFileModelList ?: throw Util.missingProperty("products", "products", reader),
      projectionUrl = projectionUrl ?: throw Util.missingProperty("projectionUrl", "projectionUrl", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: GroupFileModel?
  ) {
    // A null model is rejected here. Callers writing optional groups need the nullSafe() wrapper.
    value ?: throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    // Output order is fixed: id, default, labels, products, projectionUrl, whatever order was
    // read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("default")
    booleanAdapter.toJson(writer, value.default)
    writer.name("labels")
    groupLabelFileModelAdapter.toJson(writer, value.labels)
    writer.name("products")
    listOfGroupProductFileModelAdapter.toJson(writer, value.products)
    writer.name("projectionUrl")
    stringAdapter.toJson(writer, value.projectionUrl)
    writer.endObject()
  }


  /**
   * 36 is the exact length: 20 + 2 parentheses + 14 for GroupFileModel.
   */
  override fun toString(): String = buildString(capacity = 36) {
    append("GeneratedJsonAdapter")
      .append("(").append("GroupFileModel").append(")")
  }

}
