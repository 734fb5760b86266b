/*
 * Reads and writes a SpecsFileModel as a JSON object with nine named fields, handing each field's
 * value to a Moshi adapter that is obtained once in the constructor. fromJson accepts the names in
 * any order and keeps each value in a local nullable variable. It builds the model only after the
 * whole object is consumed, so a missing required field is reported at the end. Of the nine
 * fields, borders, repeatHorizontal and repeatVertical may be absent or null, and the other six
 * must be present and non-null. toJson writes the names in one fixed order, whatever order the
 * input had.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpecsFileModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpecsFileModel>() {
    /**
     * Name table for selectName, whose positions are the branch numbers in fromJson, so reordering
     * or inserting an entry means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "size",
            "borders",
            "repeatHorizontal",
            "repeatVertical",
            "supportedOrientations",
            "dpi",
            "editMode",
            "pageCount",
            "bleedSize",
        )

    /**
     * The last argument is only a label that Moshi uses when it reports a failed adapter lookup,
     * and it does not tie the adapter to that one field.
     */
    private val sizeFileModelAdapter: JsonAdapter<SizeFileModel> =
        moshi.adapter<SizeFileModel>(
            SizeFileModel::class.java,
            emptySet(),
            "size",
        )

    private val nullableBordersFileModelAdapter: JsonAdapter<BordersFileModel?> =
        moshi.adapter<BordersFileModel?>(
            BordersFileModel::class.java,
            emptySet(),
            "borders",
        )

    /**
     * The boxed Integer type lets a JSON null come back as null, and this one instance serves both
     * repeat fields despite its label.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "repeatHorizontal",
        )

    /**
     * MutableList::class.java is java.util.List at runtime, so this requests Moshi's standard
     * List<String> adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "supportedOrientations",
        )

    private val dpiFileModelAdapter: JsonAdapter<DpiFileModel> =
        moshi.adapter<DpiFileModel>(
            DpiFileModel::class.java,
            emptySet(),
            "dpi",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "editMode",
        )

    /**
     * Int::class.java is the primitive int type, unlike nullableIntAdapter above, which uses the
     * boxed type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "pageCount",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(
            Double::class.java,
            emptySet(),
            "bleedSize",
        )

    /**
     * Each loop pass consumes exactly one name/value pair, and a name seen twice overwrites the
     * earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): SpecsFileModel {
        var size: SizeFileModel? = null
        var borders: BordersFileModel? = null
        var repeatHorizontal: Int? = null
        var repeatVertical: Int? = null
        var supportedOrientations: List<String>? = null
        var dpi: DpiFileModel? = null
        var editMode: String? = null
        var pageCount: Int? = null
        var bleedSize: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields throw as soon as an explicit JSON null arrives, naming the
                // field, while absence is only checked after the loop.
                0 -> {
                    size =
                        sizeFileModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "size",
                                "size",
                                reader,
                            )
                }

                1 -> {
                    // For this optional field, a JSON null and an absent key both leave borders as
                    // null.
                    borders = nullableBordersFileModelAdapter.fromJson(reader)
                }

                2 -> {
                    repeatHorizontal = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    repeatVertical = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    supportedOrientations =
                        listOfStringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "supportedOrientations",
                            "supportedOrientations",
                            reader,
                        )
                }

                5 -> {
                    dpi =
                        dpiFileModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dpi",
                                "dpi",
                                reader,
                            )
                }

                6 -> {
                    editMode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "editMode",
                            "editMode",
                            reader,
                        )
                }

                7 -> {
                    pageCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pageCount",
                            "pageCount",
                            reader,
                        )
                }

                8 -> {
                    bleedSize =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bleedSize",
                            "bleedSize",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested objects and arrays included, so the next pass starts
                    // at a name.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks below, so the reader is already past the
        // closing brace when a missingProperty error is raised.
        reader.endObject()
        // Arguments are checked left to right; for example, input holding only size and dpi fails
        // on supportedOrientations, the first required value that is still null.
        return SpecsFileModel(
            size = size ?: throw Util.missingProperty(
                "size",
                "size",
                reader,
            ),
            borders = borders,
            repeatHorizontal = repeatHorizontal,
            repeatVertical = repeatVertical,
            supportedOrientations =
                supportedOrientations ?: throw Util.missingProperty(
                    "supportedOrientations",
                    "supportedOrientations",
                    reader,
                ),
            dpi = dpi ?: throw Util.missingProperty("dpi", "dpi", reader),
            editMode = editMode ?: throw Util.missingProperty("editMode", "editMode", reader),
            pageCount = pageCount ?: throw Util.missingProperty("pageCount", "pageCount", reader),
            bleedSize = bleedSize ?: throw Util.missingProperty("bleedSize", "bleedSize", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SpecsFileModel?,
    ) {
        // A null model is rejected here instead of being written as an empty or null object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names go out in the same order as the options table, and the three optional fields hand
        // their possibly null values straight to the nullable adapters.
        writer.beginObject()
        writer.name("size")
        sizeFileModelAdapter.toJson(writer, value_.size)
        writer.name("borders")
        nullableBordersFileModelAdapter.toJson(writer, value_.borders)
        writer.name("repeatHorizontal")
        nullableIntAdapter.toJson(writer, value_.repeatHorizontal)
        writer.name("repeatVertical")
        nullableIntAdapter.toJson(writer, value_.repeatVertical)
        writer.name("supportedOrientations")
        listOfStringAdapter.toJson(writer, value_.supportedOrientations)
        writer.name("dpi")
        dpiFileModelAdapter.toJson(writer, value_.dpi)
        writer.name("editMode")
        stringAdapter.toJson(writer, value_.editMode)
        writer.name("pageCount")
        intAdapter.toJson(writer, value_.pageCount)
        writer.name("bleedSize")
        doubleAdapter.toJson(writer, value_.bleedSize)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of the result: 21 prefix characters, 14 for
     * SpecsFileModel and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SpecsFileModel").append(')')
    }
}
