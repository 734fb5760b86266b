package app.json

import com.squareup.moshi.JsonDataException
import su.n

/**
 * Moshi's internal Util under the name the decompiled generated adapters give it (their reader is `su.n`):
 * e = missingProperty, j = unexpectedNull.
 */
object e_2 {
    @JvmStatic
    fun e(propertyName: String, jsonName: String, reader: n): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader.reader)

    @JvmStatic
    fun j(propertyName: String, jsonName: String, reader: n): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader.reader)
}
