/*
 * Places a slider row: an optional value label at the top, the slider at sliderTop, and tick
 * labels evenly spaced below it, each centered on its tick x.
 */
package app.ui.compose2

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class LabelRowLayoutLambda(
    private val firstTickX: Float,
    private val valueLabel: Placeable?,
    private val valueLabelCenterX: Float,
    private val slider: Placeable,
    private val sliderTop: Int,
    private val tickLabels: ArrayList<Placeable>,
    private val tickLabelOffset: Int,
    private val tickSpacing: Float,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (valueLabel != null) {
                // Center the value label horizontally on its x position.
                val halfWidth = (valueLabel.width / 2).toFloat()
                valueLabel.place((valueLabelCenterX - halfWidth).roundToInt(), 0)
            }
            slider.place(0, sliderTop)
            var x = firstTickX
            for (tickLabel in tickLabels) {
                // The width is halved with integer division; with firstTickX 10, spacing 50 and
                // width 20, the labels start at x 0, 50 and 100.
                tickLabel.place((x - tickLabel.width / 2).roundToInt(), tickLabelOffset + sliderTop)
                x += tickSpacing
            }
        }
    }
}
