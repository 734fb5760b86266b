package app.ui2

/**
 * compose-ui's pointer-interop filter (PointerInteropFilter, internal to compose-ui, which the build reads as a friend
 * module) under the name this package's pointer lambdas give it: [TouchEventForwarder] hands each MotionEvent on to its
 * `onTouchEvent`, and the pending MultiCaseFunction1 kind 0 reads that handler's result on a down to decide whether
 * the rest of the gesture goes to the view.
 */
internal typealias MagnifierState = androidx.compose.ui.input.pointer.PointerInteropFilter
