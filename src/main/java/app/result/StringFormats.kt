package app.result

/** The string concatenation of the decompiled toString bodies. */
object StringFormats {
    /** [prefix], [value] and [suffix] joined, e.g. "DesignAlignmentUiState(alignment=" + alignment + ")". */
    @JvmStatic
    fun concat(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
