package text

/** ui-text's FontWeight under the help menu's name: FontWeights.emphasized = FontWeight.Medium. */
object FontWeights {
    val emphasized = androidx.compose.ui.text.font.FontWeight.Medium
}
