package app.ui2

import android.view.MotionEvent

/**
 * The pointer-interop filter whose touch handler this package's pointer lambdas call (declared nowhere; written from
 * its calls): [TouchEventForwarder] hands each MotionEvent on to [onTouchEvent], and the pending MultiCaseFunction1
 * kind 0 reads its result on a down to decide whether the rest of the gesture goes to the view. Compose's own filter
 * (PointerInteropFilter, whose `onTouchEvent` this mirrors) is internal to compose-ui, so nothing implements it yet.
 */
interface MagnifierState {
    val onTouchEvent: (MotionEvent) -> Boolean
}
