package f10

/** Decompiled name of kotlin.text's StringsKt facade: `n0` is `CharSequence.contains(other, ignoreCase)`, `R0` is
 * `String.substringBefore(delimiter)`, `y0` is `CharSequence.isBlank()`, `U0(n, text)` is `text.take(n)` and `V0(n, text)`
 * is `text.takeLast(n)` (the month and year of a card's MMYY expiry), `E0(prefix, text)` is `text.removePrefix(prefix)`
 * (the path of a file URI in pdfupload.PdfUploader). */
object m_2 {
    @JvmStatic
    fun n0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun R0(text: String, delimiter: String): String = text.substringBefore(delimiter)

    @JvmStatic
    fun y0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun U0(n: Int, text: String): String = text.take(n)

    @JvmStatic
    fun V0(n: Int, text: String): String = text.takeLast(n)

    @JvmStatic
    fun E0(prefix: String, text: String): String = text.removePrefix(prefix)
}
