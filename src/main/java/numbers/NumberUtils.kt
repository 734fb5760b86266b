package numbers

import kotlin.math.roundToInt

/** NumberUtils.roundToInt(value) = kotlin.math's `Double.roundToInt()` (`app.ui5.DispatchingAction` kind 7). */
object NumberUtils {
    fun roundToInt(value: Double): Int = value.roundToInt()
}
