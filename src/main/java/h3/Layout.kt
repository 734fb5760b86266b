package h3

/**
 * ui's layout types under the decompiled callers' names.
 * - e0_2 = LayoutCoordinates: `val coordinates = input as h3.e0_2` (an onGloballyPositioned argument),
 *   `fun transformedBoundsOf(coordinates: h3.e0_2): o2.c_2`.
 * - s1_2 = Placeable: `val placeable = second as h3.s1_2` in the measure blocks.
 * - q_2 = ContentScale: `private val contentScale: h3.q_2` of the image scopes.
 */
typealias e0_2 = androidx.compose.ui.layout.LayoutCoordinates
typealias s1_2 = androidx.compose.ui.layout.Placeable
typealias q_2 = androidx.compose.ui.layout.ContentScale

/** e0_2.q() = isAttached: coordinates that are not attached count as absent (common.AppUtils.computeHandleOffset). */
fun androidx.compose.ui.layout.LayoutCoordinates.q(): Boolean = isAttached

/** e0_2.g(source, offset) = localPositionOf(source, offset), on packed Offsets (common.AppUtils.computeHandleOffset). */
fun androidx.compose.ui.layout.LayoutCoordinates.g(source: androidx.compose.ui.layout.LayoutCoordinates, offset: Long): Long =
    localPositionOf(source, androidx.compose.ui.geometry.Offset(offset)).packedValue
