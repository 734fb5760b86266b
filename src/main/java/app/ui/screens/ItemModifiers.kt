package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import modifiers.shimmer as placeholderShimmer

/**
 * The catalog tiles' modifiers as the category screen calls them: `clickableItem(onClick)` = foundation's
 * `clickable(onClick = onClick)`; `shimmer(shape)` = the loading placeholder of [modifiers] in that shape.
 */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

fun Modifier.shimmer(shape: Shape): Modifier = placeholderShimmer(shape)
