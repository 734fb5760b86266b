/*
 * Holds a currency's acronym and display symbol, which toString prints under the name Currency.
 */
package app.cart3

data class Currency2(
    val acronym: String,
    val symbol: String,
) {
    override fun toString(): String = "Currency(acronym=$acronym, symbol=$symbol)"
}
