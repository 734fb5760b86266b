package events

/** The crop view's gesture events, as its touch and transform listeners get them. */
object TouchDown
object TouchUp
object ScaleEnd
object RotateEnd
