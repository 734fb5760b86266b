package alignment

/** ui's Alignment under its own name. */
typealias Alignment = androidx.compose.ui.Alignment
