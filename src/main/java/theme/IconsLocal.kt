package theme

/** The app's icon set as a local (ScreensKt.IconThemeProvider provides it): IconsLocal.local. */
object IconsLocal {
    val local = androidx.compose.runtime.staticCompositionLocalOf<app.ui3.Icons?> { null }
}
