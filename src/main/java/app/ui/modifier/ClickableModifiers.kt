package app.ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.noRippleClickable

/**
 * Clickable without a ripple: the interaction source is remembered across recompositions and no
 * indication is drawn ([noRippleClickable]).
 */
@Composable
fun Modifier.clickableWithRemember(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
