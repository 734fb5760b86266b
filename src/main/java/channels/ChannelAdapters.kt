/*
 * Adapts a blocking java.io InputStream into a Ktor ByteReadChannel, so suspending readers can
 * consume its bytes.
 */
package channels

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.InputStream

/** fromInputStream(input) = Ktor's `InputStream.toByteReadChannel()` (DispatchingAction kind 16). */
object ChannelAdapters {
    fun fromInputStream(input: InputStream): ByteReadChannel = input.toByteReadChannel()
}
