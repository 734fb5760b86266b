/*
 * Encodes the text once, at construction, in the content type's charset or else UTF-8, and then
 * serves those same bytes.
 */
package app.http.content

import io.ktor.http.ContentType
import app.result.ResultKt

/**
 * Text-based HTTP entity.
 *
 * @property contentType The mime type of the text.
 */
class TextContent(
    private val text: String,
    private val contentType: ContentType
) : ByteMetadata() {

    private val bytes: ByteArray = ResultKt.encode(text, ResultKt.charsetOf(contentType) ?: Charsets.UTF_8)

    /**
     * Returns the encoded byte count, e.g. 3 for "abc" in UTF-8.
     */
    override fun getTimestamp(): Long = bytes.size.toLong()
    override fun getSource(): ContentType = contentType
    override fun getBytes(): ByteArray = bytes

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
