package buffers

import okio.BufferedSource
import okio.Source
import okio.buffer

/** Streams.buffer(source) = okio's `Source.buffer()` (`app.ui5.DispatchingAction` kind 7). */
object Streams {
    fun buffer(source: Source): BufferedSource = source.buffer()
}
