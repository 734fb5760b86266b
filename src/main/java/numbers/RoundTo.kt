package numbers

import kotlin.math.pow
import kotlin.math.roundToInt

/** [value] rounded to [decimals] places (`roundTo(0.456f, 2)` = 0.46f); the effect slider's steps. */
fun roundTo(value: Float, decimals: Int): Float {
    val factor = 10f.pow(decimals)
    return (value * factor).roundToInt() / factor
}
