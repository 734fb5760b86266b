/*
 * Adapts each incoming JsonConverter into one downstream emission: a MetadataEntry that wraps the
 * converter, content and serializer, or null.
 */
package app.flow4

import app.result.b0_2
import app.defaults.JsonConverter
import app.assetview.GardeViaCoroutine
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.http.content.MetadataEntry
import io.ktor.http.ContentType

internal class EncodingCollector(
    public val downstream: FlowCollector<MetadataEntry?>,
    public val contentType: ContentType,
    public val charset: Charset,
    public val typeInfo: kx.a_2,
    public val content: Any?,
) : FlowCollector<JsonConverter> {
    override suspend fun emit(value: JsonConverter) {
        downstream.emit(
            if (charset == f10.a_2.a && typeInfo.a == Flow::class) {
                val elementType = b0_2.i(typeInfo)
                val serializer = com.bumptech.glide.f_2.K(value.json.b, elementType)
                MetadataEntry(
                    GardeViaCoroutine(value, content, serializer, charset, null, 5),
                    b0_2.L(contentType, charset)
                )
            } else null
        )
    }
}
