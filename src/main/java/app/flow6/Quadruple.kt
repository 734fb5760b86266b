/*
 * Holds four untyped values together, with data-class equality, hashing and copy.
 */
package app.flow6

data class Quadruple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
)
