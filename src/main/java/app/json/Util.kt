package app.json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

/**
 * Moshi's com.squareup.moshi.internal.Util under the name the decompiled adapters import:
 * missingProperty and unexpectedNull build the JsonDataException that a generated adapter throws.
 */
object Util {
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)
}
