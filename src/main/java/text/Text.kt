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

/**
 * TextRange as its packed Long (start in the high 32 bits, end in the low ones), under the holder name the callers give:
 * - packRange(start, end) = TextRange(start, end): `buffer.setSelection(TextRanges.packRange(cursor, cursor))`.
 * - isReversed(range) = TextRange.reversed (start > end): `val reversed = TextRanges.isReversed(previousSelectionRange)`.
 */
object TextRanges {
    @JvmStatic fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    @JvmStatic fun isReversed(range: Long): Boolean = androidx.compose.ui.text.TextRange((range shr 32).toInt(), range.toInt()).reversed
}
