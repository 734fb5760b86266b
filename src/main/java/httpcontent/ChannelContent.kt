package httpcontent

/** A request body's content for DispatchingAction kind 16: kind 0 holds a ByteReadChannel, any other an InputStream. */
class ChannelContent(val kind: Int, val payload: Any)
