package font

/**
 * ui-text's font classes under the readable names the decompiled callers give them (the same names as the real ones).
 * Kotlin callers add `import font.*` for the Companion extension below.
 * - FontWeight = FontWeight: `fontWeight = FontWeight.Bold`, `: FontWeight` parameters.
 * - FontWeight.MEDIUM = FontWeight.Medium: `val nameWeight = FontWeight.MEDIUM` beside Bold and Normal.
 * - FontFamily = FontFamily, Font = Font: `FontFamily(Font(R.font.inter))`.
 */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight
typealias FontFamily = androidx.compose.ui.text.font.FontFamily
typealias Font = androidx.compose.ui.text.font.Font

val androidx.compose.ui.text.font.FontWeight.Companion.MEDIUM: androidx.compose.ui.text.font.FontWeight
    get() = androidx.compose.ui.text.font.FontWeight.Medium
