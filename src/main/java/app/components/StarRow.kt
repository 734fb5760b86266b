package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.compose2.ComposeComponents

/** The selected photos' overlapping thumbnails: [ComposeComponents.StarRow] called the Kotlin way. */
@Composable
fun StarRow(items: List<*>, size: Dp, modifier: Modifier = Modifier, extras: List<*>? = null) =
    ComposeComponents.StarRow(modifier, items, size.value, extras, currentComposer, 0)
