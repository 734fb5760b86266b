package input

/** ui's PointerInputChange (`consume()`), as app.assetview.ActionDispatcher kind 15 names it. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
