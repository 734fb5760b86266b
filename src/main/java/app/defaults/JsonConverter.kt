/*
 * Streams a Flow of values to a byte channel as one JSON array, and decodes UTF-8 bodies whose
 * target type is Sequence. serializeTo writes the opening bracket, and JsonArrayCollector then
 * encodes each item with separators between items. The closing bracket follows last. Delimiter
 * bytes are encoded once per charset and reused from a concurrent map.
 */
package app.defaults

import app.font.MultiStateSuspendLambda
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The suppression covers the cast of the incoming serializer to KSerializer<Any?>, which the
 * collector needs.
 */
@Suppress("UNCHECKED_CAST")
internal class JsonConverter(val format: Json) {

    /**
     *  [delimiterCache] contains json delimiters per charset.
     */
    private val delimiterCache: MutableMap<Charset, JsonDelimiters> = ConcurrentHashMap()

    suspend fun serializeTo(
        value: Flow<Any?>,
        serializer: KSerializer<*>,
        charset: Charset,
        output: ByteWriteChannel
    ) {
        val delimiters = delimiterCache.getOrPut(charset) { JsonDelimiters(charset) }

        output.writeFully(delimiters.openBracket)
        value.collect(
            JsonArrayCollector(
                output,
                delimiters,
                this@JsonConverter,
                serializer as KSerializer<Any?>,
                charset
            )
        )
        // The closing bracket is written only after collect returns, so an empty flow produces
        // just the two brackets.
        output.writeFully(delimiters.closeBracket)
    }

    suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? {
        // Any charset other than UTF-8, or any type other than Sequence, yields null rather than
        // an error.
        if (charset != Charsets.UTF_8 || typeInfo.type != Sequence::class) return null

        return try {
            // Decoding runs on Dispatchers.IO. Any failure is rethrown as JsonConvertException,
            // with the original exception kept as its cause.
            withContext(
                Dispatchers.IO,
                MultiStateSuspendLambda(content, typeInfo, format)
            )
        } catch (cause: Throwable) {
            throw JsonConvertException("Illegal input: " + cause.message, cause)
        }
    }

}
