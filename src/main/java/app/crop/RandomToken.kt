/*
 * Builds a 10-character token, drawing each character independently with SecureRandom from a fixed
 * set of digits, letters and symbols.
 */
package app.crop

import java.security.SecureRandom

object RandomToken {
    fun generateToken(): String {
        val allowedChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz|!£$%&/=@#"
        val length = 10
        val random = SecureRandom()

        return buildString(length) {
            repeat(length) {
                append(allowedChars[random.nextInt(allowedChars.length)])
            }
        }
    }
}
