package response

import io.ktor.utils.io.ByteReadChannel

/**
 * An HTTP answer as ScreensKt's readResponseBytes reads it, written from that caller: its origin, headers() and
 * body() (whose channel() streams the content); BufferedHttpMessage holds the content read into [bytes].
 */
interface HttpMessage {
    val origin: Any?
    fun headers(): Any?
    fun body(): HttpBody
}

fun interface HttpBody {
    fun channel(): ByteReadChannel
}

class BufferedHttpMessage(override val origin: Any?, private val headers: Any?, private val body: HttpBody, val bytes: ByteArray) : HttpMessage {
    override fun headers() = headers
    override fun body() = HttpBody { ByteReadChannel(bytes) }
}
