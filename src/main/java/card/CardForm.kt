package card

import androidx.compose.runtime.MutableState

/**
 * The card brands that the card form (`checkout/CheckoutPaymentForm.kt`) tells apart by the number's first digits, with
 * the number and security-code lengths its checks use (`cardType.value.cvcLength`); [Unknown] until a brand is known.
 */
enum class ListState(val numberLength: Int, val cvcLength: Int) {
    Visa(16, 3), MasterCard(16, 3), AmericanExpress(15, 4), Discover(16, 3), Unknown(16, 3);

    companion object {
        fun of(digits: String): ListState = when {
            digits.startsWith("4") -> Visa
            digits.startsWith("34") || digits.startsWith("37") -> AmericanExpress
            digits.take(2).toIntOrNull() in 51..55 || digits.take(4).toIntOrNull() in 2221..2720 -> MasterCard
            digits.startsWith("6011") || digits.startsWith("65") -> Discover
            else -> Unknown
        }
    }
}

/** The card form's remembered state; the form reads no member of it. */
class CardFormState

/** The card number's check: it sets the brand the number starts with; the number must have the brand's length and pass the Luhn check. */
class CardFieldHolder {
    fun validate(number: String, cardType: MutableState<ListState>): Boolean {
        val digits = number.filter { it.isDigit() }
        val brand = ListState.of(digits)
        cardType.value = brand
        return digits.length == number.length && digits.length == brand.numberLength && luhn(digits)
    }

    private fun luhn(digits: String): Boolean = digits.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0
}
