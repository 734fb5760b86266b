/*
 * Converts AdjustAttributionInfo to and from a JSON object of twelve string-valued keys. fromJson
 * accepts the keys in any order, resolves each against an option table to an index and keeps the
 * value in a nullable local. After the object closes, fromJson builds the model and throws on the
 * first absent key in constructor order. toJson writes all twelve keys in a fixed order. Both
 * directions share a single string adapter, resolved once from the Moshi instance passed in.
 */
package com.quarera.services.attribution.adjust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdjustAttributionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdjustAttributionInfo>() {
    /**
     * The position in this list is the index selectName returns, so tracker is 0 and costCurrency
     * is 11; inserting a key shifts every later when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tracker", "trackerName",
            "trackerToken", "network", "campaign", "adgroup", "creative", "clickLabel", "adid",
            "costType", "costAmount", "costCurrency")

    /**
     * Every field is a String, so this one adapter handles all twelve; "tracker" is just the field
     * name passed with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tracker")

    /**
     * Each local stays null until its key is seen, which is how a missing key is detected after
     * the loop.
     */
    override fun fromJson(reader: JsonReader): AdjustAttributionInfo {
        var tracker: String? = null
        var trackerName: String? = null
        var trackerToken: String? = null
        var network: String? = null
        var campaign: String? = null
        var adgroup: String? = null
        var creative: String? = null
        var clickLabel: String? = null
        var adid: String? = null
        var costType: String? = null
        var costAmount: String? = null
        var costCurrency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key keeps its last value; for example,
            // two "network" entries leave the second one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null value fails at once through
                    // unexpectedNull, which names the field and reader path, whereas a missing key
                    // fails only at construction.
                    tracker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracker",
                    "tracker", reader)
                }
                1 -> {
                    trackerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackerName",
                    "trackerName", reader)
                }
                2 -> {
                    trackerToken = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("trackerToken", "trackerToken", reader)
                }
                3 -> {
                    network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
                    "network", reader)
                }
                4 -> {
                    campaign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaign",
                    "campaign", reader)
                }
                5 -> {
                    adgroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adgroup",
                    "adgroup", reader)
                }
                6 -> {
                    creative = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creative",
                    "creative", reader)
                }
                7 -> {
                    clickLabel = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("clickLabel", "clickLabel", reader)
                }
                8 -> {
                    adid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adid",
                    "adid", reader)
                }
                9 -> {
                    costType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costType",
                    "costType", reader)
                }
                10 -> {
                    // costAmount is held as text, and no numeric parsing happens here.
                    costAmount = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("costAmount", "costAmount", reader)
                }
                11 -> {
                    costCurrency = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("costCurrency", "costCurrency", reader)
                }
            }
        }
        // endObject consumes the closing brace before the presence checks, so the reader has
        // already moved past this object when a missingProperty error is thrown.
        reader.endObject()
        // Arguments are evaluated in constructor order, so if both tracker and adid are absent the
        // error reports tracker.
        return AdjustAttributionInfo(tracker = tracker ?: throw Util.missingProperty("tracker",
                "tracker", reader), trackerName = trackerName ?: throw
                Util.missingProperty("trackerName", "trackerName", reader), trackerToken = trackerToken
                ?: throw Util.missingProperty("trackerToken", "trackerToken", reader), network =
                network ?: throw Util.missingProperty("network", "network", reader),
                campaign = campaign ?: throw Util.missingProperty("campaign", "campaign",
                reader), adgroup = adgroup ?: throw Util.missingProperty("adgroup",
                "adgroup", reader), creative = creative ?: throw
                Util.missingProperty("creative", "creative", reader), clickLabel =
                clickLabel ?: throw Util.missingProperty("clickLabel", "clickLabel",
                reader), adid = adid ?: throw Util.missingProperty("adid", "adid", reader),
                costType = costType ?: throw Util.missingProperty("costType", "costType",
                reader), costAmount = costAmount ?: throw Util.missingProperty("costAmount",
                "costAmount", reader), costCurrency = costCurrency ?: throw
                Util.missingProperty("costCurrency", "costCurrency", reader))
    }

    /**
     * Null input throws NullPointerException, so a nullable property must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AdjustAttributionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they were read in, and every key is
        // always written because no field can be null.
        writer.beginObject()
        writer.name("tracker")
        stringAdapter.toJson(writer, value_.tracker)
        writer.name("trackerName")
        stringAdapter.toJson(writer, value_.trackerName)
        writer.name("trackerToken")
        stringAdapter.toJson(writer, value_.trackerToken)
        writer.name("network")
        stringAdapter.toJson(writer, value_.network)
        writer.name("campaign")
        stringAdapter.toJson(writer, value_.campaign)
        writer.name("adgroup")
        stringAdapter.toJson(writer, value_.adgroup)
        writer.name("creative")
        stringAdapter.toJson(writer, value_.creative)
        writer.name("clickLabel")
        stringAdapter.toJson(writer, value_.clickLabel)
        writer.name("adid")
        stringAdapter.toJson(writer, value_.adid)
        writer.name("costType")
        stringAdapter.toJson(writer, value_.costType)
        writer.name("costAmount")
        stringAdapter.toJson(writer, value_.costAmount)
        writer.name("costCurrency")
        stringAdapter.toJson(writer, value_.costCurrency)
        writer.endObject()
    }

    /**
     * 43 matches the length of "GeneratedJsonAdapter(AdjustAttributionInfo)", so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AdjustAttributionInfo").append(')')
    }
}
