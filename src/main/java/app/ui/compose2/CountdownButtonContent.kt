/*
 * Draws a countdown button's content as three layers clipped to a 24 dp rounded pill: a progress
 * fill, an optional indeterminate spinner, and a centered row of text. The caller owns every state
 * object, and reading counterAlpha, labelOffset and contentState here makes the function recompose
 * when any of them changes. The text row shows timeLabel with a " (00:0" suffix, then the integer
 * held in contentState, then ")", and all three parts fade with the same labelOffset value.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.ButtonBackgroundColor
import theme.ButtonProgressColor
import theme.ButtonTextColor

//region Components: CountdownButtonContent
@Composable
fun RowScope.CountdownButtonContent(showCounter: Boolean, counterAlpha: State<Float>, timeLabel: String, labelOffset: State<Float>, contentState: MutableIntState) {
    // Children of this Box draw in order, so the fill sits behind the spinner and the text, and
    // the clip keeps the fill inside the rounded outline.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(24.dp))
            .background(ButtonBackgroundColor)
    ) {
        // Fill that grows with the progress fraction
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(if (showCounter) 1f else counterAlpha.value)
                .background(ButtonProgressColor, RoundedCornerShape(24.dp))
        )
        // While showCounter is true, the fill above is forced to full width and this spinner is
        // drawn centered; with no progress argument it spins indeterminately instead of showing a
        // fraction.
        if (showCounter) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                color = ButtonProgressColor,
                strokeWidth = 2.dp,
                trackColor = ButtonTextColor.copy(alpha = 0.3f)
            )
        }
        // Fills the whole pill and centers the three texts as one group, so the animated number
        // stays between the prefix and the closing parenthesis.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // labelOffset is used directly as alpha, so 0 hides this text and 1 shows it fully.
            Text(
                text = "$timeLabel (00:0",
                modifier = Modifier.alpha(labelOffset.value),
                color = ButtonTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
            // Keyed on contentState.intValue, so each change swaps the number with a vertical
            // slide: going from 5 to 4, the new number enters from one full height below while the
            // old one leaves one full height upward.
            AnimatedContent(
                targetState = contentState.intValue,
                transitionSpec = { slideInVertically { it } togetherWith slideOutVertically { -it } },
                label = "animated content"
            ) { seconds ->
                Text(
                    text = seconds.toString(),
                    modifier = Modifier.alpha(labelOffset.value),
                    color = ButtonTextColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Text(
                text = ")",
                modifier = Modifier.alpha(labelOffset.value),
                color = ButtonTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
//endregion
