/*
 * Draws the slider track through SliderParts.renderTrack with the active and inactive colors
 * chosen by the enabled flag fixed at construction; height and shape stay at renderTrack's
 * defaults.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.compose2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class SliderStyleLambda(
    private val enabled: Boolean,
    private val disabledInactiveColor: Color,
    private val disabledActiveColor: Color,
    private val enabledInactiveColor: Color,
    private val enabledActiveColor: Color,
) {
    @Composable
    operator fun invoke(sliderState: SliderState) {
        // Changing enabled needs a new instance, because the flag comes from the constructor and
        // not from sliderState.
        if (!enabled) {
            SliderParts.renderTrack(
                sliderState,
                inactiveColor = disabledInactiveColor,
                activeColor = disabledActiveColor,
            )
        } else {
            SliderParts.renderTrack(
                sliderState,
                inactiveColor = enabledInactiveColor,
                activeColor = enabledActiveColor,
            )
        }
    }
}
