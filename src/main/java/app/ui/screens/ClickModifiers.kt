package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.SingleClickHandler
import app.util.rememberSingleClickHandler
import app.util.singleClickable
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

/**
 * A tap that ignores repeats within half a second, as the feedback categories' items call it
 * (`.clickHandler(rememberClickHandler { ... })`): app.util's [SingleClickHandler].
 */
@Composable
fun rememberClickHandler(onClick: () -> Unit): SingleClickHandler = rememberSingleClickHandler(onClick)

fun Modifier.clickHandler(handler: SingleClickHandler): Modifier = singleClickable(handler)
