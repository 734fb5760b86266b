/*
 * Converts AttributionDomainModel to and from JSON with Moshi. fromJson reads keys into locals and
 * clears bits in a mask for each optional key seen. It then builds the model directly, or through
 * a reflected constructor that applies defaults for the absent keys. That constructor is cached
 * across calls. toJson writes all six fields in a fixed order.
 */
package com.quarera.core.model.attribution

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class AttributionDomainModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributionDomainModel>() {
  /**
   * The order here fixes the indices that selectName returns and the when branches match; for
   * example, "tracker" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("market", "networkName",
      "campaignName", "tracker", "trackerName", "referrer")

  /**
   * Both adapters come from the same String lookup, so whether a field is required is enforced in
   * fromJson, not by the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "market")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "networkName")

  @Volatile
  private var constructorRef: Constructor<AttributionDomainModel>? = null

  /**
   * The capacity 44 is the exact length of "GeneratedJsonAdapter(AttributionDomainModel)": 21 + 22
   * + 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AttributionDomainModel").append(')') }

  public override fun fromJson(reader: JsonReader): AttributionDomainModel {
    var market: String? = null
    var networkName: String? = null
    var campaignName: String? = null
    var tracker: String? = null
    var trackerName: String? = null
    var referrer: String? = null
    // A set bit means "use the default": bit 0 is market, bit 2 is campaignName and bit 3 is
    // tracker; starting at -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra JSON fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          market = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        // A required field given as an explicit JSON null throws here; if a key repeats, the last
        // value wins.
        1 -> networkName = this.stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("networkName", "networkName", reader)
        2 -> {
          campaignName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          tracker = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> trackerName = this.stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("trackerName", "trackerName", reader)
        5 -> referrer = this.stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("referrer", "referrer", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // -1 with bits 0, 2 and 3 cleared is -14, so this branch runs only when all three optional
    // keys were present and no defaults are needed.
    if (mask0 == -14) {
      @Suppress("UNCHECKED_CAST")
      return AttributionDomainModel(
        networkName = networkName ?: throw missingProperty("networkName", "networkName", reader),
        trackerName = trackerName ?: throw missingProperty("trackerName", "trackerName", reader),
        referrer = referrer ?: throw missingProperty("referrer", "referrer", reader),
        market = market,
        campaignName = campaignName,
        tracker = tracker
      )
    } else {
      // Otherwise, for example when only market is present (mask -2), the constructor taking the
      // mask and a marker fills each still-flagged parameter with its declared default.
      val localConstructor: Constructor<AttributionDomainModel> = this.constructorRef ?:
          AttributionDomainModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The constructor is cached so the reflective lookup is normally done once;
              // @Volatile lets other threads see the stored reference.
              this.constructorRef = it }
      // In either branch, a missing required key throws missingProperty before any object is
      // built.
      return localConstructor.newInstance(
          market,
          networkName ?: throw missingProperty("networkName", "networkName", reader),
          campaignName,
          tracker,
          trackerName ?: throw missingProperty("trackerName", "trackerName", reader),
          referrer ?: throw missingProperty("referrer", "referrer", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AttributionDomainModel?) {
    // A null model is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("market")
    this.nullableStringAdapter.toJson(writer, value_.market)
    writer.name("networkName")
    this.stringAdapter.toJson(writer, value_.networkName)
    writer.name("campaignName")
    this.nullableStringAdapter.toJson(writer, value_.campaignName)
    writer.name("tracker")
    this.nullableStringAdapter.toJson(writer, value_.tracker)
    writer.name("trackerName")
    this.stringAdapter.toJson(writer, value_.trackerName)
    writer.name("referrer")
    this.stringAdapter.toJson(writer, value_.referrer)
    writer.endObject()
  }
}
