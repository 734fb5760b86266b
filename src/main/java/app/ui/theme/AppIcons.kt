package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme's icons that the cart screen names. */
class AppIcons {
    val warning: Painter @Composable get() = rememberVectorPainter(Icons.Default.Warning)

    /** The icons the order details name (`AppIcons.Info`, drawn with their `name` as description). */
    companion object {
        val Info: ImageVector get() = Icons.Outlined.Info
        val Help: ImageVector get() = Icons.Filled.Info
        val HelpOutline: ImageVector get() = Icons.Outlined.Info
        val ExpandMore: ImageVector get() = Icons.Filled.KeyboardArrowDown
    }
}

val LocalAppIcons = staticCompositionLocalOf { AppIcons() }

/** The theme's border widths (`AppTheme.borders.thin`). */
class AppBorders(val thin: Dp = 1.dp)
