/*
 * Converts an OrderInfoItemLayersDomainModel to and from a JSON object with one named property per
 * field. The constructor fetches a delegate adapter for each property type from the moshi
 * argument. Both b and e pass each field to its delegate, so nested position, crop, font, style
 * and colors values are handled by their own adapters. b fills locals as names arrive in any order
 * and builds the model only after the loop, because type and position are required while the other
 * nine may stay null. e writes all eleven names in options order.
 */
package com.quarera.core.model.order

import com.quarera.core.model.order.OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel
import su.j_2
import su.m_2
import su.n
import su.q_2
import su.x_2
import app.json.e_2

class OrderInfoItemPagesDomainModel_OrderInfoItemLayersDomainModelJsonAdapter(moshi: x_2) : j_2<OrderInfoItemLayersDomainModel>() {
  /**
   * The position of each name here is the number matched in b, so "type" is 0 and "colors" is 10;
   * adding or reordering a name means changing those branches too.
   */
  private val options: m_2 = m_2.a("type", "position", "label", "text",
      "url", "storageKey", "crop", "font", "lineHeight", "style", "colors")

  private val stringAdapter: j_2<String> = moshi.b(String::class.java, emptySet(),
      "type")

  private val orderInfoItemPagesPositionDomainModelAdapter:
      j_2<OrderInfoItemLayersDomainModel.OrderInfoItemPagesPositionDomainModel> =
      moshi.b(OrderInfoItemLayersDomainModel.OrderInfoItemPagesPositionDomainModel::class.java,
      emptySet(), "position")

  private val nullableStringAdapter: j_2<String?> =
      moshi.b(String::class.java, emptySet(), "label")

  private val nullableOrderInfoItemPagesCropDomainModelAdapter:
      j_2<OrderInfoItemLayersDomainModel.OrderInfoItemPagesCropDomainModel?> =
      moshi.b(OrderInfoItemLayersDomainModel.OrderInfoItemPagesCropDomainModel::class.java,
      emptySet(), "crop")

  private val nullableOrderInfoItemPagesFontDomainModelAdapter:
      j_2<OrderInfoItemLayersDomainModel.OrderInfoItemPagesFontDomainModel?> =
      moshi.b(OrderInfoItemLayersDomainModel.OrderInfoItemPagesFontDomainModel::class.java,
      emptySet(), "font")

  /**
   * javaObjectType asks for the boxed Double class so that lineHeight can hold null;
   * Double::class.java would name the primitive type instead.
   */
  private val nullableDoubleAdapter: j_2<Double?> =
      moshi.b(Double::class.javaObjectType, emptySet(), "lineHeight")

  private val nullableOrderInfoItemPagesStyleDomainModelAdapter:
      j_2<OrderInfoItemLayersDomainModel.OrderInfoItemPagesStyleDomainModel?> =
      moshi.b(OrderInfoItemLayersDomainModel.OrderInfoItemPagesStyleDomainModel::class.java,
      emptySet(), "style")

  private val nullableOrderInfoItemColorsDomainModelAdapter:
      j_2<OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel?> =
      moshi.b(OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel::class.java,
      emptySet(), "colors")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel"})"

  /**
   * A repeated name overwrites its local, so the last value wins. A required property given as
   * null throws via e_2.j as it is read, while one that never appears fails after the loop via
   * e_2.e. For example, an object with only "type" passes the loop and then fails on position.
   */
  override fun b(reader: n): OrderInfoItemLayersDomainModel {
    var type: String? = null
    var position: OrderInfoItemLayersDomainModel.OrderInfoItemPagesPositionDomainModel? = null
    var label: String? = null
    var text: String? = null
    var url: String? = null
    var storageKey: String? = null
    var crop: OrderInfoItemLayersDomainModel.OrderInfoItemPagesCropDomainModel? = null
    var font: OrderInfoItemLayersDomainModel.OrderInfoItemPagesFontDomainModel? = null
    var lineHeight: Double? = null
    var style: OrderInfoItemLayersDomainModel.OrderInfoItemPagesStyleDomainModel? = null
    var colors: OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel? = null
    reader.m()
    // A name such as "url" matches index 4 and its value goes to url; a name missing from options
    // gives -1.
    while (reader.J()) {
      when (reader.k0(options)) {
        0 -> type = stringAdapter.b(reader) ?: throw e_2.j("type", "type",
            reader)
        1 -> position = orderInfoItemPagesPositionDomainModelAdapter.b(reader) ?:
            throw e_2.j("position", "position", reader)
        2 -> label = nullableStringAdapter.b(reader)
        3 -> text = nullableStringAdapter.b(reader)
        4 -> url = nullableStringAdapter.b(reader)
        5 -> storageKey = nullableStringAdapter.b(reader)
        6 -> crop = nullableOrderInfoItemPagesCropDomainModelAdapter.b(reader)
        7 -> font = nullableOrderInfoItemPagesFontDomainModelAdapter.b(reader)
        8 -> lineHeight = nullableDoubleAdapter.b(reader)
        9 -> style = nullableOrderInfoItemPagesStyleDomainModelAdapter.b(reader)
        10 -> colors = nullableOrderInfoItemColorsDomainModelAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.l0()
          reader.m0()
        }
      }
    }
    reader.z()
    // Optional fields go straight through, so an absent name and an explicit null both end as null
    // in the model.
    return OrderInfoItemLayersDomainModel(
        type = type ?: throw e_2.e("type", "type", reader),
        position = position ?: throw e_2.e("position", "position", reader),
        label = label,
        text = text,
        url = url,
        storageKey = storageKey,
        crop = crop,
        font = font,
        lineHeight = lineHeight,
        style = style,
        colors = colors
    )
  }

  /**
   * A null model throws instead of writing anything; nullable fields are still handed to their
   * delegates when their value is null.
   */
  override fun e(writer: q_2, value_: OrderInfoItemLayersDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.m()
    writer.C("type")
    stringAdapter.e(writer, value_.type)
    writer.C("position")
    orderInfoItemPagesPositionDomainModelAdapter.e(writer, value_.position)
    writer.C("label")
    nullableStringAdapter.e(writer, value_.label)
    writer.C("text")
    nullableStringAdapter.e(writer, value_.text)
    writer.C("url")
    nullableStringAdapter.e(writer, value_.url)
    writer.C("storageKey")
    nullableStringAdapter.e(writer, value_.storageKey)
    writer.C("crop")
    nullableOrderInfoItemPagesCropDomainModelAdapter.e(writer, value_.crop)
    writer.C("font")
    nullableOrderInfoItemPagesFontDomainModelAdapter.e(writer, value_.font)
    writer.C("lineHeight")
    nullableDoubleAdapter.e(writer, value_.lineHeight)
    writer.C("style")
    nullableOrderInfoItemPagesStyleDomainModelAdapter.e(writer, value_.style)
    writer.C("colors")
    nullableOrderInfoItemColorsDomainModelAdapter.e(writer, value_.colors)
    writer.y()
  }
}
