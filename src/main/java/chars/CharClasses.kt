package chars

/** Kotlin's character classes under the name the decompiled code uses: `isWhitespace` = `kotlin.text.isWhitespace`. */
object CharClasses {
    fun isWhitespace(ch: Char): Boolean = ch.isWhitespace()
}
