package text

/**
 * ui-text's classes under the readable names the decompiled callers give them (the same names as the real ones):
 * TextStyle (`val titleStyle: TextStyle`, the style argument of the Text calls), AnnotatedString, TextRange,
 * TextLayoutResult (the onTextLayout result).
 */
typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString
typealias TextRange = androidx.compose.ui.text.TextRange
typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
