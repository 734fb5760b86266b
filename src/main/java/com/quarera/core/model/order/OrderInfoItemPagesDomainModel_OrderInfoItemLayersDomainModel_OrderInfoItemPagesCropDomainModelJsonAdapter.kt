/*
 * Converts a layer's crop rectangle to and from a JSON object with four float coordinates and a
 * mode string, all of them required. b records each value as its name appears, skips unmatched
 * names, and builds the model only after every field has been found. e writes x, y, width, height
 * and mode in that order.
 */
package com.quarera.core.model.order

import com.quarera.core.model.order.OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesCropDomainModel
import su.j_2
import su.m_2
import su.n
import su.q_2
import su.x_2
import app.json.e_2

class OrderInfoItemPagesDomainModel_OrderInfoItemLayersDomainModel_OrderInfoItemPagesCropDomainModelJsonAdapter(moshi: x_2) : j_2<OrderInfoItemPagesCropDomainModel>() {
  /**
   * Indices follow this list: x is 0 and mode is 4, matching the branches in b.
   */
  private val options: m_2 = m_2.a("x", "y", "width", "height",
      "mode")

  private val floatAdapter: j_2<Float> = moshi.b(Float::class.java,
      emptySet(), "x")

  private val stringAdapter: j_2<String> = moshi.b(String::class.java, emptySet(),
      "mode")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesCropDomainModel"})"

  /**
   * No range check is made, so a zero or negative width passes through unchanged. A null value
   * throws as it is read, and a missing one throws at construction, checked from x to mode. So
   * {"x":0,"y":0,"width":10,"height":5} reads without error and then fails on mode.
   */
  override fun b(reader: n): OrderInfoItemPagesCropDomainModel {
    var x: Float? = null
    var y: Float? = null
    var width: Float? = null
    var height: Float? = null
    var mode: String? = null
    reader.m()
    while (reader.J()) {
      when (reader.k0(options)) {
        0 -> x = floatAdapter.b(reader) ?: throw e_2.j("x", "x", reader)
        1 -> y = floatAdapter.b(reader) ?: throw e_2.j("y", "y", reader)
        2 -> width = floatAdapter.b(reader) ?: throw e_2.j("width", "width",
            reader)
        3 -> height = floatAdapter.b(reader) ?: throw e_2.j("height", "height",
            reader)
        4 -> mode = stringAdapter.b(reader) ?: throw e_2.j("mode", "mode",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.l0()
          reader.m0()
        }
      }
    }
    reader.z()
    return OrderInfoItemPagesCropDomainModel(
        x = x ?: throw e_2.e("x", "x", reader),
        y = y ?: throw e_2.e("y", "y", reader),
        width = width ?: throw e_2.e("width", "width", reader),
        height = height ?: throw e_2.e("height", "height", reader),
        mode = mode ?: throw e_2.e("mode", "mode", reader)
    )
  }

  override fun e(writer: q_2, value_: OrderInfoItemPagesCropDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.m()
    writer.C("x")
    floatAdapter.e(writer, value_.x)
    writer.C("y")
    floatAdapter.e(writer, value_.y)
    writer.C("width")
    floatAdapter.e(writer, value_.width)
    writer.C("height")
    floatAdapter.e(writer, value_.height)
    writer.C("mode")
    stringAdapter.e(writer, value_.mode)
    writer.y()
  }
}
