package g0

/**
 * Foundation's fling and snapping types under the decompiled callers' names:
 * - i_2 = TargetedFlingBehavior (`flingBehavior: g0.i_2` of the pagers).
 * - p_2 = SnapPosition (`snapPosition: g0.p_2`).
 */
typealias i_2 = androidx.compose.foundation.gestures.TargetedFlingBehavior

typealias p_2 = androidx.compose.foundation.gestures.snapping.SnapPosition
