/*
 * Measures and places the slider, the optional label and any indicator children that
 * SliderComponents.Slider lays out, stacking them as label, then slider, then indicators from top
 * to bottom.
 */
package app.ui.compose2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

//region Components: SliderMeasurePolicy
class SliderMeasurePolicy(val trackWidth: Float, val trackHeight: Float, val indicatorCount: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val thumb = measurables.first { it.layoutId == SliderPart.THUMB }
        // Half the measured thumb width; the usable track starts this far from the left edge and
        // ends the same distance short of the right edge.
        val thumbW = (thumb.measure(constraints).width / 2).toFloat()
        val indicators = measurables.filter { it.layoutId == SliderPart.INDICATOR }.map { it.measure(constraints) }
        val maxInd = indicators.maxByOrNull { it.height }?.height ?: 0
        val slider = measurables.first { it.layoutId == SliderPart.SLIDER }.measure(constraints)
        val h = slider.height
        val label = measurables.firstOrNull { it.layoutId == SliderPart.LABEL }?.measure(constraints)
        val labelH = label?.height ?: 0
        val w = slider.width
        val available = w - thumbW * 2
        // SliderComponents passes the value and the range start as the first two constructor
        // arguments, so for a 300 px slider, a 30 px thumb and 10 units, available is 270, step is
        // 27, and a value of 4 from start 0 gives thumbX = 4 × 27 + 15 = 123.
        val step = available / indicatorCount
        // Horizontal position of the current value on the track
        val thumbX = (trackWidth - trackHeight) * step + thumbW
        return layout(w, labelH + h + maxInd) {
            if (label != null) {
                // Centers the label over the thumb; for example, a 40 px label at thumbX 123
                // starts at x 103.
                label.placeRelative((thumbX - label.width / 2f).roundToInt(), 0)
            }
            slider.placeRelative(0, labelH)
            // Each indicator is centered below the slider at thumbW plus step times its index.
            indicators.forEachIndexed { index, indicator ->
                indicator.placeRelative((thumbW + step * index - indicator.width / 2f).roundToInt(), labelH + h)
            }
        }
    }
}
//endregion
