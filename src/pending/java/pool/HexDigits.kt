package pool

import app.ui.shop.buildCharTree
import tokens.Tokens

@JvmField
val DefaultValue: Int = 0

private val charTree = buildCharTree(Tokens.defaults, { it.length }, { token, index -> token[index] })

// Numeric value of every byte read as a hex digit, -1 for non-hex characters.
private val hexValues = (0..255).map { value ->
    when {
        // '0'..'9' are 48..57; for example 55 ('7') gives 7.
        value in 48..57 -> value - 48L
        // 'a'..'f' give 10..15; for example 99 ('c') gives 12.
        value.toLong() in 97L..102L -> value.toLong() - 97L + 10
        value.toLong() in 65L..70L -> value.toLong() - 65L + 10
        else -> -1L
    }
}.toLongArray()

// Lower-case ASCII hex digit for every value 0..15.
private val hexDigitBytes = (0..15).map { digit ->
    if (digit < 10) (digit + 48).toByte() else (digit + 97 - 10).toChar().code.toByte()
}.toByteArray()

fun hashRange(from: Int, to: Int, sequence: CharSequence): Int {
    var hash = 0
    // The end index is exclusive, so from == to returns 0.
    for (k in from..to - 1) {
        var chr = sequence[k].code
        // Only ASCII upper-case letters are folded to lower case.
        if (chr in 65..90) {
            // 'A' (65) becomes 97, so "AB" and "ab" hash the same.
            chr += 32
        }
        hash = 31 * hash + chr
    }
    return hash
}

fun throwInvalidDigit(s: CharBuilder, i: Int): Nothing {
    throw NumberFormatException("Invalid number: $s, wrong digit: ${s[i]} at position $i")
}
