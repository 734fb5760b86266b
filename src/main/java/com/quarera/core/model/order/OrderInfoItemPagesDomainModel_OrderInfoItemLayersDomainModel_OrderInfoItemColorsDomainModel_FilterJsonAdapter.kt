/*
 * Reads and writes a color filter as a JSON object holding a single required string id. b accepts
 * names in any order, skips unmatched ones, and fails if id is absent or null. e writes just the
 * id name.
 */
package com.quarera.core.model.order

import com.quarera.core.model.order.OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel.Filter
import su.j_2
import su.m_2
import su.n
import su.q_2
import su.x_2
import app.json.e_2

class OrderInfoItemPagesDomainModel_OrderInfoItemLayersDomainModel_OrderInfoItemColorsDomainModel_FilterJsonAdapter(moshi: x_2) : j_2<Filter>() {
  private val options: m_2 = m_2.a("id")

  private val stringAdapter: j_2<String> = moshi.b(String::class.java, emptySet(),
      "id")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel.Filter"})"

  override fun b(reader: n): Filter {
    var id: String? = null
    reader.m()
    while (reader.J()) {
      when (reader.k0(options)) {
        // "id" is the only entry in options, so 0 is the only possible match. {"id":null} throws
        // here, while {} passes the loop and throws when Filter is built.
        0 -> id = stringAdapter.b(reader) ?: throw e_2.j("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.l0()
          reader.m0()
        }
      }
    }
    reader.z()
    return Filter(
        id = id ?: throw e_2.e("id", "id", reader)
    )
  }

  override fun e(writer: q_2, value_: Filter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.m()
    writer.C("id")
    stringAdapter.e(writer, value_.id)
    writer.y()
  }
}
