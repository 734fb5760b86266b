package pricing

import cart2.roundToHundredths

/** A computed price rounded to cents (half up), as the screens' price helpers show it. */
fun Double.toPriceDouble(): Double = roundToHundredths(this)
