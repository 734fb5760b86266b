package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.noRippleClickable

/**
 * The screens' clickable modifiers without a ripple (a remembered interaction source, no indication), as the card
 * mini-catalog's chips (`.clickableWithoutRipple(onClick = { ... })`) and the catalog rows
 * (`Modifier.clickableWithRemember(action)`) call them: both hand on to [noRippleClickable].
 */
@Composable
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

@Composable
fun Modifier.clickableWithRemember(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
