package modifier

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Calls [onTap] on a tap anywhere on this element that no child consumes (the customer form clears the focus). */
fun Modifier.tapOnScreenToFocus(onTap: () -> Unit): Modifier = pointerInput(Unit) { detectTapGestures { onTap() } }
