/*
 * Supplies stateless composables for a custom slider: a shaped, colored thumb whose default
 * content is the value indicator, a track that fills up to the current value, and centered text
 * for tick labels and the indicator. Colors, text styles and sizes come from callers, and only the
 * track reads SliderState.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.SliderComponents.ThumbSize

/**
 * Building blocks of a custom slider: thumb, track, tick label and value indicator.
 */
object SliderParts {
    /**
     * Default minimum track height, used when renderTrack gets no height.
     */
    private val TrackHeight: Dp = 4.dp

    @Composable
    fun renderThumb(
        thumbValue: String,
        modifier: Modifier = Modifier,
        color: Color,
        size: Dp = ThumbSize,
        shape: Shape = CircleShape,
        content: @Composable () -> Unit = { renderIndicator(indicatorValue = thumbValue) },
    ) {
        // Clip comes before background so the color fills only the shape, and padding comes after
        // so the 2 dp inset shrinks the content, not the colored area.
        Box(
            modifier = modifier
                .size(size)
                .clip(shape)
                .background(color)
                .padding(2.dp),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }

    @Composable
    fun renderTrack(
        sliderState: SliderState,
        modifier: Modifier = Modifier,
        inactiveColor: Color,
        activeColor: Color,
        height: Dp = TrackHeight,
        shape: Shape = CircleShape,
    ) {
        // The outer box paints the whole width in the inactive color, and the inner box drawn over
        // it in the active color covers the filled part.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = height)
                .clip(shape)
                .background(inactiveColor),
        ) {
            // Fill the track up to the current value's position within the value range.
            val range = sliderState.valueRange
            // Maps the value into 0..1 of the range; for range 0..10 and value 2.5 the fraction is
            // 0.25, so a quarter of the width is active.
            val fraction = (sliderState.value - range.start) / (range.endInclusive - range.start)
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .heightIn(min = height)
                    .clip(shape)
                    .background(activeColor),
            )
        }
    }

    @Composable
    fun renderLabel(
        labelValue: String,
        modifier: Modifier = Modifier,
        textStyle: TextStyle,
        fontFamily: FontFamily?,
    ) {
        // A null fontFamily leaves the font from textStyle in place.
        Box(modifier = modifier) {
            Text(
                text = labelValue,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
                style = textStyle,
            )
        }
    }

    /**
     * Unless a style is passed, the text is 10 sp semibold, and this is what renderThumb shows by
     * default.
     */
    @Composable
    fun renderIndicator(
        indicatorValue: String,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold),
    ) {
        Box(modifier = modifier) {
            Text(
                text = indicatorValue,
                textAlign = TextAlign.Center,
                style = textStyle,
            )
        }
    }
}
