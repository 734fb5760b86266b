package geometry

/** ui-geometry's Offset as a pointer's position change (app.assetview.ActionDispatcher kind 15); `packed` is its packed value. */
typealias PointerOffset = androidx.compose.ui.geometry.Offset

val PointerOffset.packed: Long get() = packedValue
