/*
 * A seller note made of an Int icon value and its text.
 */
package app.quantity

internal data class SortSeller(
    val icon: Int,
    val text: String
)
