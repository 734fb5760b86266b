package util

import kotlin.math.pow
import kotlin.math.roundToLong

/** This value rounded half up to [decimals] decimal places. */
fun Float.roundTo(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    return (this * factor).roundToLong() / factor
}
