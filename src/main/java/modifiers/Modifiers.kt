package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** noRippleClickable(onClick) = clickable without an indication: the photo tiles and sheet rows (`.noRippleClickable { onClick() }`). */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)

/** clickableWithoutRipple(onClick): [noRippleClickable] under the name the card form calls (a tap beside the fields clears the focus). */
@Composable
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
