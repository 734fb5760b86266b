package cropkit

import android.content.Context
import android.view.ViewConfiguration

/**
 * GestureImageView's scaling by the span between raw pointer positions (API 29 and up): the span thresholds of the
 * platform's scale detector (twice the touch slop, the minimum scaling span) and the state of the scale session;
 * [listener] holds the view it scales.
 */
class Processor(context: Context, val listener: Target) {
    class Target(val target: Any)

    val spanSlop: Float = ViewConfiguration.get(context).scaledTouchSlop * 2f
    val minSpan: Float = ViewConfiguration.get(context).scaledMinimumScalingSpan.toFloat()
    var inProgress = false
    var initialSpan = 0f
    var currentSpan = 0f
    var previousSpan = 0f
}
