/*
 * Converts GroupDomainModel to and from a JSON object with five required keys: id, default,
 * labels, products and projectionUrl. One string adapter serves both id and projectionUrl. The
 * nested labels and the product list go to adapters looked up once from Moshi at construction, so
 * their own rules apply inside those values. fromJson fills nullable locals in whatever order the
 * keys arrive, and building the model then rejects any that stayed null. toJson writes the keys
 * back in the fixed order above.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GroupDomainModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupDomainModel>() {
  /**
   * Each name's position here must match the branch number in fromJson, so reordering this list
   * means renumbering the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "default", "labels",
      "products", "projectionUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "default")

  private val groupLabelDomainModelAdapter: JsonAdapter<GroupLabelDomainModel> =
      moshi.adapter(GroupLabelDomainModel::class.java, emptySet(), "labels")

  /**
   * Types.newParameterizedType builds the List<GroupProductDomainModel> type, so each array
   * element is read with the product adapter.
   */
  private val listOfGroupProductDomainModelAdapter: JsonAdapter<List<GroupProductDomainModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GroupProductDomainModel::class.java), emptySet(), "products")

  override fun fromJson(reader: JsonReader): GroupDomainModel {
    reader.beginObject()
    var id: String? = null
    var default: Boolean? = null
    var labels: GroupLabelDomainModel? = null
    var products: List<GroupProductDomainModel>? = null
    var projectionUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any of the five keys throws here, before the rest of the object is
        // read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> default = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("default",
            "default", reader)
        2 -> labels = groupLabelDomainModelAdapter.fromJson(reader) ?: throw unexpectedNull("labels",
            "labels", reader)
        3 -> products = listOfGroupProductDomainModelAdapter.fromJson(reader)
          ?: throw unexpectedNull("products", "products", reader)
        4 -> projectionUrl = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("projectionUrl", "projectionUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value of an unknown key, nested or not, so extra fields do
          // not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty products array passes, because only a null or absent list is rejected.
    return GroupDomainModel(
        id = id ?: throw missingProperty("id", "id", reader),
        default = default ?: throw missingProperty("default", "default", reader),
        labels = labels ?: throw missingProperty("labels", "labels", reader),
        products = products ?: throw missingProperty("products", "products", reader),
        projectionUrl = projectionUrl ?: throw missingProperty("projectionUrl", "projectionUrl",
            reader),
        )
  }

  override fun toJson(writer: JsonWriter, value_: GroupDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("default")
    booleanAdapter.toJson(writer, value_.default)
    writer.name("labels")
    groupLabelDomainModelAdapter.toJson(writer, value_.labels)
    writer.name("products")
    listOfGroupProductDomainModelAdapter.toJson(writer, value_.products)
    writer.name("projectionUrl")
    stringAdapter.toJson(writer, value_.projectionUrl)
    writer.endObject()
  }

  /**
   * 38 = 21 prefix characters + 16 for the model name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GroupDomainModel").append(')')
  }
}
