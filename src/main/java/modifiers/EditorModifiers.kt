package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.util.shimmer as placeholderShimmer

/** The bottom panels' shadow in [shape]. */
fun Modifier.panelShadow(shape: Shape): Modifier = shadow(8.dp, shape)

/** A loading placeholder in [shape]: app.util's shimmer. */
fun Modifier.shimmer(shape: Shape): Modifier = placeholderShimmer(shape)
