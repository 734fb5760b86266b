/*
 * Renders caller content with the captured value rounded to an Int, ignoring sliderState; ties
 * round up, so 2.5 gives 3.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose2

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import kotlin.math.roundToInt

class SliderValueLambda(
    private val content: @Composable (Int) -> Unit,
    private val value: Float,
) {
    @Composable
    operator fun invoke(sliderState: SliderState) {
        content(value.roundToInt())
    }
}
