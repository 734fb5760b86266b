package app.ui.shop

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds [value] half up to [decimals] places, e.g. roundToDecimals(1.04f, 1) gives 1.0f. */
fun roundToDecimals(value: Float, decimals: Int): Float =
    BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
