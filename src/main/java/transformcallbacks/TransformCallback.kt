package transformcallbacks

/** Told when a scale or rotation of the crop view's image ends (events.ScaleEnd, events.RotateEnd): hands each to [action]. */
class TransformCallback(val action: (Any) -> Unit)
