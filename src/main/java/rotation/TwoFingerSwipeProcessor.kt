package rotation

/** The two pointers of GestureImageView's two-finger gesture: their indexes (-1 when none) and last positions. */
class TwoFingerSwipeProcessor {
    var firstPointerIndex = -1
    var secondPointerIndex = -1
    var firstX = 0f
    var firstY = 0f
    var secondX = 0f
    var secondY = 0f
    var isFirstTouch = false
}
