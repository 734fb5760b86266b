package app.ui.shop

/** Half-up to two decimals, the cart's own rounding ([cart2.roundToHundredths]), as `app.coroutines.FlowStage` calls it. */
fun roundToHundredths(value: Double): Double = cart2.roundToHundredths(value)
