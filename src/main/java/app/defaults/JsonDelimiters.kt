/*
 * Holds '[', ']' and ',' as bytes encoded in one charset, so multi-byte charsets get matching
 * delimiter sequences.
 */
package app.defaults

import io.ktor.utils.io.core.toByteArray
import java.nio.charset.Charset

internal class JsonDelimiters(charset: Charset) {

    val openBracket: ByteArray = "[".toByteArray(charset)

    val closeBracket: ByteArray = "]".toByteArray(charset)

    val separator: ByteArray = ",".toByteArray(charset)
}
