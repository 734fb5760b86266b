package app.assetview

import app.defaults.JsonConverter
import io.ktor.utils.io.ByteWriteChannel
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

/**
 * The body of a streamed request entity ([app.http.content.MetadataEntry.timestamp]): a merged suspend lambda declared
 * nowhere, written from its one call, kind 5 of app/flow4/EncodingCollector
 * (`GardeViaCoroutine(converter, content, serializer, charset, null, 5)`, ktor's ChannelWriterContent body), which
 * writes the [content] flow as one JSON array to the channel ([JsonConverter.serializeTo]). [completion] is the
 * lambda's continuation, null for a fresh one as that call gives it.
 */
internal class GardeViaCoroutine(
    private val converter: JsonConverter,
    private val content: Any?,
    private val serializer: KSerializer<*>,
    private val charset: Charset,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (ByteWriteChannel) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(channel: ByteWriteChannel) {
        when (kind) {
            5 -> converter.serializeTo(content as Flow<Any?>, serializer, charset, channel)
            else -> throw IllegalStateException("GardeViaCoroutine kind $kind is written nowhere")
        }
    }
}
