package adapters

import okio.BufferedSource
import java.io.InputStream

/**
 * `SourceInputStream(source, kind)`: an okio [BufferedSource] read as an [InputStream] (okio's `inputStream()`), as
 * `app.ui5.DispatchingAction` kind 7 hands its peeked sources to BitmapFactory and the EXIF reader; [kind] is the
 * merged adapter's kind (3, the only one named).
 */
class SourceInputStream(source: BufferedSource, val kind: Int) : InputStream() {
    private val input = source.inputStream()

    override fun read(): Int = input.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = input.read(b, off, len)

    override fun available(): Int = input.available()

    override fun close() = input.close()
}
