package api.catalog

/**
 * ui's Alignment under this package's name: `api.catalog.Alignment` = androidx.compose.ui.Alignment (Kotlin callers
 * reach its companion values, `Alignment.CenterVertically`/`CenterHorizontally`); Java callers import the real class.
 */
typealias Alignment = androidx.compose.ui.Alignment
