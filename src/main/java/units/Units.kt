package units

/** ui-unit's TextUnit under its own name. */
typealias TextUnit = androidx.compose.ui.unit.TextUnit
