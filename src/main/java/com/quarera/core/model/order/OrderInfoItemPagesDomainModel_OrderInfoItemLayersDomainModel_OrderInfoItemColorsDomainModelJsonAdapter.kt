/*
 * Reads and writes the colors part of a layer as a JSON object with three required float
 * adjustments and an optional filter. b collects values as their names appear, then checks that
 * brightness, contrast and saturation were all present before building the model. The filter is
 * passed to the Filter adapter and may be null. e writes the four names in options order.
 */
package com.quarera.core.model.order

import com.quarera.core.model.order.OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel
import su.j_2
import su.m_2
import su.n
import su.q_2
import su.x_2
import app.json.e_2

class OrderInfoItemPagesDomainModel_OrderInfoItemLayersDomainModel_OrderInfoItemColorsDomainModelJsonAdapter(moshi: x_2) : j_2<OrderInfoItemColorsDomainModel>() {
  private val options: m_2 = m_2.a("brightness", "contrast",
      "saturation", "filter")

  /**
   * Float::class.java names the primitive float, and this one adapter is shared by brightness,
   * contrast and saturation.
   */
  private val floatAdapter: j_2<Float> = moshi.b(Float::class.java,
      emptySet(), "brightness")

  private val nullableFilterAdapter:
      j_2<OrderInfoItemColorsDomainModel.Filter?> =
      moshi.b(OrderInfoItemColorsDomainModel.Filter::class.java, emptySet(), "filter")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel"})"

  /**
   * An explicit null for any of the three numbers throws on the spot, while a missing one throws
   * after the loop. Constructor arguments are checked in order, so {"brightness":1,"contrast":1}
   * fails on saturation, and {"filter":null} alone fails on brightness first.
   */
  override fun b(reader: n): OrderInfoItemColorsDomainModel {
    var brightness: Float? = null
    var contrast: Float? = null
    var saturation: Float? = null
    var filter: OrderInfoItemColorsDomainModel.Filter? = null
    reader.m()
    while (reader.J()) {
      when (reader.k0(options)) {
        0 -> brightness = floatAdapter.b(reader) ?: throw e_2.j("brightness",
            "brightness", reader)
        1 -> contrast = floatAdapter.b(reader) ?: throw e_2.j("contrast",
            "contrast", reader)
        2 -> saturation = floatAdapter.b(reader) ?: throw e_2.j("saturation",
            "saturation", reader)
        3 -> filter = nullableFilterAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.l0()
          reader.m0()
        }
      }
    }
    reader.z()
    return OrderInfoItemColorsDomainModel(
        brightness = brightness ?: throw e_2.e("brightness", "brightness", reader),
        contrast = contrast ?: throw e_2.e("contrast", "contrast", reader),
        saturation = saturation ?: throw e_2.e("saturation", "saturation", reader),
        filter = filter
    )
  }

  /**
   * A null model throws; filter is handed to its adapter even when it is null.
   */
  override fun e(writer: q_2, value_: OrderInfoItemColorsDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.m()
    writer.C("brightness")
    floatAdapter.e(writer, value_.brightness)
    writer.C("contrast")
    floatAdapter.e(writer, value_.contrast)
    writer.C("saturation")
    floatAdapter.e(writer, value_.saturation)
    writer.C("filter")
    nullableFilterAdapter.e(writer, value_.filter)
    writer.y()
  }
}
