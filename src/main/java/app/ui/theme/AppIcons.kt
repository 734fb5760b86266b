package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme's icons that the cart screen names. */
class AppIcons {
    val warning: Painter @Composable get() = rememberVectorPainter(Icons.Default.Warning)
}

val LocalAppIcons = staticCompositionLocalOf { AppIcons() }

/** The theme's border widths (`AppTheme.borders.thin`). */
class AppBorders(val thin: Dp = 1.dp)
