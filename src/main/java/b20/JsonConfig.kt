@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package b20

import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * kotlinx.serialization.json's Json and its builder under the decompiled callers' names.
 * - i_2 = JsonBuilder, the receiver of `Json { }`; its flags by letter, in the order the builder declares its boolean
 *   fields: a = encodeDefaults, b = explicitNulls, c = ignoreUnknownKeys, d = isLenient, g = useAlternativeNames,
 *   h = decodeEnumsCaseInsensitive. Kotlin callers add `import b20.*`.
 * - c_2 = Json (a configured instance), d_2 = StringFormat (the interface it is bound under).
 */
typealias i_2 = JsonBuilder
typealias c_2 = Json
typealias d_2 = StringFormat

var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }
var JsonBuilder.b: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) { isLenient = value }
var JsonBuilder.g: Boolean
    get() = useAlternativeNames
    set(value) { useAlternativeNames = value }
var JsonBuilder.h: Boolean
    get() = decodeEnumsCaseInsensitive
    set(value) { decodeEnumsCaseInsensitive = value }
