/*
 * Reads and writes TiersDomainModel, whose "to" field has a default value and so needs two ways of
 * being constructed. fromJson records in a bit mask whether "to" appeared. If it did, the regular
 * constructor is called. Otherwise Kotlin's synthetic defaults constructor is found by reflection,
 * cached, and given the mask so that it fills in the default. toJson always writes all three keys.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter pour la classe [TiersDomainModel] Traduction du JSON
 */
class TiersDomainModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TiersDomainModel>() {
    @Volatile
    private var constructorRef: Constructor<TiersDomainModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "unitPrice")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "from"
    )

    /**
     * The boxed Integer type is used so that a JSON null for "to" comes back as null instead of
     * being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "to"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "unitPrice"
    )

    override fun fromJson(reader: JsonReader): TiersDomainModel {
        reader.beginObject()
        var from: Int? = null
        var to: Int? = null
        var unitPrice: Double? = null
        // The mask starts with every bit set. A set bit tells the synthetic constructor to apply
        // the default of the parameter at that position, where the parameter has one.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> from = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("from", "from", reader)
                1 -> {
                    to = nullableIntAdapter.fromJson(reader)
                    // Clears the bit of "to" so its default value is not applied
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> unitPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitPrice", "unitPrice", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // With "to" present, the mask equals 0xfffffffd and this branch runs, keeping an explicit
        // null. With "to" absent, the mask stays -1 and control falls through to the reflective
        // path.
        if (mask == 0xfffffffd.toInt()) {
            return TiersDomainModel(
                from = from ?: throw Util.missingProperty("from", "from", reader),
                to = to,
                unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader)
            )
        }

        // "to" was absent: go through the synthetic constructor that applies the default value
        val localConstructor: Constructor<TiersDomainModel> = this.constructorRef
            ?: TiersDomainModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The last two arguments are the mask and the marker slot, which takes null. The required
        // fields are still checked before the call.
        return localConstructor.newInstance(
            from ?: throw Util.missingProperty("from", "from", reader),
            to,
            unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TiersDomainModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from")
        intAdapter.toJson(writer, value.from)
        writer.name("to")
        nullableIntAdapter.toJson(writer, value.to)
        writer.name("unitPrice")
        doubleAdapter.toJson(writer, value.unitPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TiersDomainModel").append(')')
    }
}
