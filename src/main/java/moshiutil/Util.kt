package moshiutil

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

// Moshi's internal Util under the name the decompiled callers import, for its two members in use.
object Util {
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)
}
