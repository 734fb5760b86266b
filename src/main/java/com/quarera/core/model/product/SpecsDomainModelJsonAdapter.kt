/*
 * Converts between JSON and SpecsDomainModel using one delegate adapter per field type, all
 * fetched from Moshi when this adapter is constructed. fromJson walks the object's keys once and
 * stores each recognised value in a nullable local. Only after endObject does it build the model,
 * throwing for any of the six required fields that is missing. toJson writes all seven keys in
 * declaration order, and writes borders even when it is null.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter pour la classe [SpecsDomainModel] Traduction du JSON
 */
class SpecsDomainModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecsDomainModel>() {
    /**
     * The positions in this list are the indexes selectName returns: "size" is 0 and "bleedSize"
     * is 6, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "size", "borders", "supportedOrientations", "dpi", "editMode", "pageCount", "bleedSize"
    )

    private val sizeDomainModelAdapter: JsonAdapter<SizeDomainModel> = moshi.adapter(
        SizeDomainModel::class.java,
        emptySet(),
        "size"
    )

    /**
     * This adapter has a nullable type, so a null result is kept rather than rejected.
     */
    private val nullableBordersDomainModelAdapter: JsonAdapter<BordersDomainModel?> = moshi.adapter(
        BordersDomainModel::class.java,
        emptySet(),
        "borders"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "supportedOrientations"
    )

    private val dpiDomainModelAdapter: JsonAdapter<DpiDomainModel> = moshi.adapter(
        DpiDomainModel::class.java,
        emptySet(),
        "dpi"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "editMode"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "pageCount"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "bleedSize"
    )

    override fun fromJson(reader: JsonReader): SpecsDomainModel {
        reader.beginObject()
        var size: SizeDomainModel? = null
        var borders: BordersDomainModel? = null
        var supportedOrientations: List<String>? = null
        var dpi: DpiDomainModel? = null
        var editMode: String? = null
        var pageCount: Int? = null
        var bleedSize: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field rejects an explicit JSON null as soon as it is read, and the
                // error names the key.
                0 -> size = sizeDomainModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
                // Unlike the other branches, this one accepts null, so a repeated "borders" key
                // can reset the field to null.
                1 -> borders = nullableBordersDomainModelAdapter.fromJson(reader)
                2 -> supportedOrientations = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("supportedOrientations", "supportedOrientations", reader)
                3 -> dpi = dpiDomainModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dpi", "dpi", reader)
                4 -> editMode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("editMode", "editMode", reader)
                5 -> pageCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageCount", "pageCount", reader)
                6 -> bleedSize = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bleedSize", "bleedSize", reader)
                -1 -> {
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an unknown key of any shape is passed over.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing required keys are checked in parameter order, so when both size and dpi are
        // absent the error names size.
        return SpecsDomainModel(
            size = size ?: throw Util.missingProperty("size", "size", reader),
            borders = borders,
            supportedOrientations = supportedOrientations
                ?: throw Util.missingProperty("supportedOrientations", "supportedOrientations", reader),
            dpi = dpi ?: throw Util.missingProperty("dpi", "dpi", reader),
            editMode = editMode ?: throw Util.missingProperty("editMode", "editMode", reader),
            pageCount = pageCount ?: throw Util.missingProperty("pageCount", "pageCount", reader),
            bleedSize = bleedSize ?: throw Util.missingProperty("bleedSize", "bleedSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecsDomainModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("size")
        sizeDomainModelAdapter.toJson(writer, value.size)
        writer.name("borders")
        // borders is passed to its adapter as it stands, null included; what a null produces in
        // the output is left to that adapter and the writer.
        nullableBordersDomainModelAdapter.toJson(writer, value.borders)
        writer.name("supportedOrientations")
        listOfStringAdapter.toJson(writer, value.supportedOrientations)
        writer.name("dpi")
        dpiDomainModelAdapter.toJson(writer, value.dpi)
        writer.name("editMode")
        stringAdapter.toJson(writer, value.editMode)
        writer.name("pageCount")
        intAdapter.toJson(writer, value.pageCount)
        writer.name("bleedSize")
        doubleAdapter.toJson(writer, value.bleedSize)
        writer.endObject()
    }

    /**
     * 38 is the length of "GeneratedJsonAdapter(SpecsDomainModel)": 21 for the prefix, 16 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SpecsDomainModel").append(')')
    }
}
