package app.ui.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A box filled with a top-to-bottom gradient from [startColor] to [endColor] (packed colour Longs, as the feed's
 * header renderer holds them), behind the feed header.
 */
@Composable
fun GradientBackground(modifier: Modifier, startColor: Long, endColor: Long) {
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong()))),
        ),
    )
}
