package app.defaults

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.toByteArray
import io.ktor.utils.io.writeFully
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

/**
 * Task notifying [FlowCollector] which writes json symbol ',' between items.
 * Infrastructure of json serialization with an array has its delimiters stored in a separated [delimiters]
 */
internal class JsonArrayCollector(
    private val output: ByteWriteChannel,
    private val delimiters: JsonDelimiters,
    private val converter: JsonConverter,
    private val format: KSerializer<Any?>,
    private val charset: Charset
) : FlowCollector<Any?> {

    private var index = 0
    override suspend fun emit(value: Any?) {
        // The first item sees 0 and gets no leading separator. Wrapping past Int.MAX_VALUE makes
        // the index negative, which is rejected.
        val current = index++
        if (current < 0) throw ArithmeticException("Index overflow has happened")
        if (current > 0) output.writeFully(delimiters.separator)
        output.writeFully(converter.format.encodeToString(format, value).toByteArray(charset))

        // Flushing after every item lets the reader receive elements as they are produced.
        output.flush()
    }
}
