/*
 * Converts between JSON objects and PelteRexCleanCacheConfig using Moshi's streaming reader and
 * writer. fromJson walks the object's keys, reads the two known ones through one shared Int
 * adapter and skips any others. It records in a bit mask which of the two keys it saw. When both
 * were present it calls the plain constructor; otherwise it calls Kotlin's defaults constructor,
 * found by reflection and cached in constructorRef, so each absent field takes its declared
 * default. toJson always writes both keys.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

public class PelteRexCleanCacheConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PelteRexCleanCacheConfig>()
        {
    private val options: JsonReader.Options = JsonReader.Options.of("minVersionCode", "maxVersionCode")

    /**
     * One Int adapter serves both fields, because both have the same type.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType, emptySet(),
            "minVersionCode")

    /**
     * The reflective lookup is cached across calls, and Volatile makes the cached value visible to
     * other threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PelteRexCleanCacheConfig>? = null

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PelteRexCleanCacheConfig").append(')')
    }

    public override fun fromJson(reader: JsonReader): PelteRexCleanCacheConfig {
        reader.beginObject()

        // These zeros are only placeholders: for a key that never appears, its mask bit stays set
        // and the defaults constructor puts the declared default in place of this value.
        var minVersionCode: kotlin.Int? = 0
        var maxVersionCode: kotlin.Int? = 0
        // Starts with every bit set; bit 0 is cleared when minVersionCode is read and bit 1 when
        // maxVersionCode is read, and a set bit tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails the read here instead of falling back to the
                    // default, because the property is a non-null Int.
                    minVersionCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVersionCode",
                            "minVersionCode", reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    maxVersionCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxVersionCode",
                            "maxVersionCode", reader)

                    mask0 = mask0 and 0x2.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Equal to -4 only when both bits were cleared; with only maxVersionCode present the mask
        // is -1 and not 2, which is -3, so the reflective branch runs with bit 0 still set.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PelteRexCleanCacheConfig(
                    minVersionCode = minVersionCode!!,
                    maxVersionCode = maxVersionCode!!,
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which will avoid using all
            // primitives
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PelteRexCleanCacheConfig> =
                this.constructorRef ?: PelteRexCleanCacheConfig::class.java.getDeclaredConstructor(
                kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.constructorRef = it }
            // The arguments are the two values, the mask, and null for the marker parameter that
            // sets the synthetic constructor apart from the public one.
            return localConstructor.newInstance(
                    minVersionCode,
                    maxVersionCode,
                    mask0,
                    null
                )
        }
        }

    /**
     * A null value is rejected rather than written; default zeros are written like any other
     * number, so an object read with a key absent comes back out with that key present.
     */
    public override fun toJson(writer: JsonWriter, value: PelteRexCleanCacheConfig?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minVersionCode")
        this.intAdapter.toJson(writer, value.minVersionCode)
        writer.name("maxVersionCode")
        this.intAdapter.toJson(writer, value.maxVersionCode)
        writer.endObject()
        }
}
