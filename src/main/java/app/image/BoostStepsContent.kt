/*
 * Renders a step panel: the current step's text with a cross-fade between steps, a full-width
 * progress bar and an outlined close button, stacked in a centered column. The constructor takes
 * the values for one render. Content runs inside an AnimatedVisibilityScope, so callers build the
 * object and call Content with that scope as receiver, as AnimatedRipple does.
 */
package app.image

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.theme.AppDimensions
import app.theme.LocalAppBorders
import app.theme.LocalAppShapes

class BoostStepsContent(
    private val stepCount: Int,
    private val steps: List<String>,
    private val colors: AppDimensions,
    private val progress: Float,
    private val content: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // One 48 dp value serves as the column's bottom padding, the progress bar's side inset and
        // the close button's horizontal content padding.
        val padding = 48.dp
        Column(
            modifier = Modifier.padding(bottom = padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The target index is clamped to the last step, so with three steps a stepCount of 5
            // shows steps[2]. steps must be non-empty and stepCount must not be negative, or the
            // lookup goes out of range.
            AnimatedContent(
                targetState = stepCount.coerceAtMost(steps.lastIndex),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "boost_step_text",
            ) { step ->
                Text(text = steps[step])
            }

            Spacer(modifier = Modifier.height(colors.spacingLarge))

            // The track comes from the rounded 10% white background instead of trackColor. With no
            // gap and an empty stop indicator, the bar is one plain white fill whose length is
            // progress.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding)
                    .height(colors.progressBarHeight)
                    .background(Color.White.copy(alpha = 0.1f), LocalAppShapes.current.progressBar),
                color = Color.White,
                trackColor = Color.Transparent,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )

            Spacer(modifier = Modifier.height(colors.spacingMedium))

            // The content lambda is the click handler, so the close icon runs whatever action the
            // caller passed in.
            OutlinedButton(
                onClick = content,
                shape = LocalAppShapes.current.button,
                border = BorderStroke(LocalAppBorders.current.width, Color.White.copy(alpha = 0.6f)),
                contentPadding = PaddingValues(horizontal = padding),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
