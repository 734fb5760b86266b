/*
 * Reads and writes a font description as a JSON object with a required name, an optional url, a
 * required float size and a required nested color. The color object goes to its own adapter, which
 * is looked up from the moshi argument alongside the string, nullable string and float adapters. b
 * collects values in any order and builds the model only when name, size and color were all found.
 * e writes the four names in options order.
 */
package com.quarera.core.model.order

import com.quarera.core.model.order.OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesFontDomainModel
import com.quarera.core.model.order.OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesFontDomainModel.OrderInfoItemPagesFontColorDomainModel
import su.j_2
import su.m_2
import su.n
import su.q_2
import su.x_2
import app.json.e_2

class OrderInfoItemPagesDomainModel_OrderInfoItemLayersDomainModel_OrderInfoItemPagesFontDomainModelJsonAdapter(moshi: x_2) : j_2<OrderInfoItemPagesFontDomainModel>() {
  private val options: m_2 = m_2.a("name", "url", "size", "color")

  private val stringAdapter: j_2<String> = moshi.b(String::class.java, emptySet(),
      "name")

  /**
   * A second String adapter is kept because url, unlike name, may be null.
   */
  private val nullableStringAdapter: j_2<String?> =
      moshi.b(String::class.java, emptySet(), "url")

  private val floatAdapter: j_2<Float> = moshi.b(Float::class.java,
      emptySet(), "size")

  private val orderInfoItemPagesFontColorDomainModelAdapter:
      j_2<OrderInfoItemPagesFontDomainModel.OrderInfoItemPagesFontColorDomainModel> =
      moshi.b(OrderInfoItemPagesFontDomainModel.OrderInfoItemPagesFontColorDomainModel::class.java,
      emptySet(), "color")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesFontDomainModel"})"

  /**
   * An explicit null for name, size or color throws while reading, and a missing one throws at
   * construction in the order name, size, color. For example, {"name":"A","size":12} ends the loop
   * and then fails on color, while an absent or null url simply leaves url null.
   */
  override fun b(reader: n): OrderInfoItemPagesFontDomainModel {
    var name: String? = null
    var url: String? = null
    var size: Float? = null
    var color: OrderInfoItemPagesFontColorDomainModel? = null
    reader.m()
    while (reader.J()) {
      when (reader.k0(options)) {
        0 -> name = stringAdapter.b(reader) ?: throw e_2.j("name", "name", reader)
        1 -> url = nullableStringAdapter.b(reader)
        2 -> size = floatAdapter.b(reader) ?: throw e_2.j("size", "size",
            reader)
        3 -> color = orderInfoItemPagesFontColorDomainModelAdapter.b(reader) ?:
            throw e_2.j("color", "color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.l0()
          reader.m0()
        }
      }
    }
    reader.z()
    return OrderInfoItemPagesFontDomainModel(
        name = name ?: throw e_2.e("name", "name", reader),
        url = url,
        size = size ?: throw e_2.e("size", "size", reader),
        color = color ?: throw e_2.e("color", "color", reader)
    )
  }

  /**
   * A null font throws; url is handed to its adapter even when it is null.
   */
  override fun e(writer: q_2, value_: OrderInfoItemPagesFontDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.m()
    writer.C("name")
    stringAdapter.e(writer, value_.name)
    writer.C("url")
    nullableStringAdapter.e(writer, value_.url)
    writer.C("size")
    floatAdapter.e(writer, value_.size)
    writer.C("color")
    orderInfoItemPagesFontColorDomainModelAdapter.e(writer, value_.color)
    writer.y()
  }
}
