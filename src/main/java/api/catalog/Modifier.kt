package api.catalog

/** Modifier = ui's Modifier, under this package as some decompiled callers import it (see ComposeUi.kt). */
typealias Modifier = androidx.compose.ui.Modifier
