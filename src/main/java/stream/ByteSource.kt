package stream

/** okio's `BufferedSource` (`request(byteCount)`, `buffer`), as `app.ui.common`'s `skipAtMost` names it. */
typealias ByteSource = okio.BufferedSource
