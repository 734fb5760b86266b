/*
 * Wraps the Material 3 slider in a custom Layout that can float a value label above the thumb. The
 * slider, a thumb copy used for measuring and the optional label are tagged with SliderPart ids,
 * and SliderMeasurePolicy finds each one by id, sizes it and places the label from the current
 * value. The slider keeps no value of its own, so it moves only when the caller passes the value
 * from onValueChange back in as value.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import androidx.compose.material3.Slider as MaterialSlider

//region Components: SliderComponents
object SliderComponents {
    private val DefaultRange = 0f..10f
    val TrackPadding: Dp = 8.dp
    /**
     * Diameter of the default circular thumb; the measure policy takes half of whatever thumb
     * width it measures, so changing this size moves the label position.
     */
    val ThumbSize: Dp = 30.dp

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Slider(
        value: Float,
        enabled: Boolean,
        onValueChange: (Float) -> Unit,
        modifier: Modifier = Modifier,
        valueRange: ClosedFloatingPointRange<Float>,
        steps: Int = 1,
        showLabel: Boolean,
        showIcon: Boolean = true,
        enabledThumbColor: Color,
        disabledThumbColor: Color,
        enabledTrackColor: Color,
        enabledInactiveTrackColor: Color,
        disabledTrackColor: Color,
        disabledInactiveTrackColor: Color,
        labelColor: Color,
        fontFamily: FontFamily,
        thumb: @Composable (Int) -> Unit = {
            Box(
                modifier = Modifier
                    .size(ThumbSize)
                    .background(if (enabled) enabledThumbColor else disabledThumbColor, CircleShape)
            )
        },
        track: @Composable (SliderState) -> Unit = { sliderState ->
            SliderDefaults.Track(
                sliderState = sliderState,
                enabled = enabled,
                colors = SliderDefaults.colors(
                    activeTrackColor = enabledTrackColor,
                    disabledActiveTrackColor = disabledTrackColor,
                    inactiveTrackColor = enabledInactiveTrackColor,
                    disabledInactiveTrackColor = disabledInactiveTrackColor
                )
            )
        },
        indicator: @Composable (Int) -> Unit = { Text(text = it.toString()) },
        label: @Composable (Int) -> Unit = { Text(text = it.toString(), color = labelColor, fontFamily = fontFamily) }
    ) {
        val start = valueRange.start
        // Number of whole units the range spans, which the measure policy uses as the count of
        // equal spacings along the track; for 0f..10f this is 10, and for 1f..5f it is 4.
        val stepCount = (valueRange.endInclusive - start).roundToInt()
        // The 16 dp horizontal padding narrows the constraints the Layout receives, so the slider
        // width, and every position computed from it, excludes this margin.
        Box(modifier = modifier.padding(horizontal = 16.dp)) {
            // The policy is rebuilt on every recomposition with the current value, start and unit
            // count, so the label follows the thumb as the value changes.
            Layout(
                content = {
                    if (showLabel) {
                        SliderLabel(Modifier.layoutId(SliderPart.LABEL), value, label)
                    }
                    Box(modifier = Modifier.layoutId(SliderPart.THUMB)) {
                        // The measure policy measures this thumb instance for its width but does
                        // not place it; the visible thumb is the one passed to the Material slider
                        // below.
                        thumb(value.roundToInt())
                    }
                    MaterialSlider(
                        value = value,
                        onValueChange = { onValueChange(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .layoutId(SliderPart.SLIDER),
                        enabled = true,
                        steps = 0,
                        thumb = { thumb(value.roundToInt()) },
                        track = { track(it) },
                        valueRange = valueRange
                    )
                },
                measurePolicy = SliderMeasurePolicy(value, start, stepCount)
            )
        }
    }

    @Composable
    fun SliderLabel(modifier: Modifier, value: Float, label: @Composable (Int) -> Unit) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // The float value is rounded before display, so 3.5 shows as 4 and 3.4 shows as 3.
            label(value.roundToInt())
        }
    }
}
//endregion
