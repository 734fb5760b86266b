package app.ui2

/**
 * The name the decompiled gesture bodies give Compose's pointer-input receiver.
 * - PointerScope = androidx.compose.ui.input.pointer.PointerInputScope (the receiver of a `pointerInput` block that
 *   detectTapGestures / detectDragGestures run on). Java files name the real interface.
 */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
