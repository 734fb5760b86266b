package b0

/** l_2 = OverscrollEffect: the pagers' `overscrollEffect: b0.l_2?` parameter. */
typealias l_2 = androidx.compose.foundation.OverscrollEffect
