package androidx.compose.ui.layout

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** onFirstVisible(block), a modifier of later Compose releases that 1.7.5 lacks: runs [block] once, when the node is first placed. */
fun Modifier.onFirstVisible(block: () -> Unit): Modifier = composed {
    val done = remember { booleanArrayOf(false) }
    onPlaced { if (!done[0]) { done[0] = true; block() } }
}
