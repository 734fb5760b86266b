/*
 * Converts TiersFileModel to and from a JSON object with the keys from, to and unitPrice. fromJson
 * keeps the values in locals and records in a bit mask whether the defaulted field to was present.
 * If it was, the primary constructor is called directly. If it was not, a constructor that takes
 * the mask is looked up by reflection once, cached and invoked, so the class default applies.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TiersFileModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TiersFileModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "from",
            "to",
            "unitPrice",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "from",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "to",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(
            Double::class.java,
            emptySet(),
            "unitPrice",
        )

    @Volatile
    private var constructorRef: Constructor<TiersFileModel>? = null

    override fun fromJson(reader: JsonReader): TiersFileModel {
        var from: Int? = null
        var to: Int? = null
        var unitPrice: Double? = null
        // Bit mask over the constructor parameters, which starts with every bit set; a set bit
        // tells the mask-taking constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    from =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "from",
                            "from",
                            reader,
                        )
                }

                1 -> {
                    to = nullableIntAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the position of to in the parameter list, to mark it
                    // as supplied; this happens even for a JSON null, so an explicit null is kept
                    // as given.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    unitPrice =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "unitPrice",
                            "unitPrice",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"from":1,"to":5,"unitPrice":2.0} leaves mask0 at 0xfffffffd, so this
        // direct path runs, while {"from":1,"unitPrice":2.0} leaves it at -1 and falls through to
        // the reflective path.
        if (mask0 == 0xfffffffd.toInt()) {
            return TiersFileModel(
                from = from ?: throw Util.missingProperty("from", "from", reader),
                to = to,
                unitPrice =
                    unitPrice ?: throw Util.missingProperty(
                        "unitPrice",
                        "unitPrice",
                        reader,
                    ),
            )
        }
        val localConstructor = this.constructorRef
        // The parameter types must match that constructor exactly: primitive int and double for
        // from and unitPrice, boxed Integer for to, then the int mask and the marker.
        val constructor = localConstructor ?: TiersFileModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Double::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
            .also {
                this.constructorRef = it
            }
        // The required-field checks still run here, so a missing from or unitPrice throws the same
        // missingProperty error as on the direct path, and the trailing null fills the marker
        // parameter.
        return constructor.newInstance(
            from ?: throw Util.missingProperty("from", "from", reader),
            to,
            unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader),
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TiersFileModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        intAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableIntAdapter.toJson(writer, value_.to)
        writer.name("unitPrice")
        doubleAdapter.toJson(writer, value_.unitPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TiersFileModel").append(')')
    }
}
