package modifiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.screens.clickableWithRemember

/**
 * noRippleClickable(onClick) = clickable without an indication: the photo tiles and sheet rows (`.noRippleClickable { onClick() }`);
 * it is the first commit's `app.ui.screens.ScreenHelpersKt.clickableWithRemember`.
 */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableWithRemember(onClick, currentComposer, 0)

/** clickableWithoutRipple(onClick): [noRippleClickable] under the name the card form calls (a tap beside the fields clears the focus). */
@Composable
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
