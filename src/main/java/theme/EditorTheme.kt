package theme

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.quarera.pelredor.cvs.R

/*
 * The theme names the GardeVia review screen (app.gardevia.ui.GardeViaComposables) reads besides those of AppTheme.kt,
 * written from its calls: the view-type icons and the bars' transitions.
 */

/** The icons of the single and grid view toggle. */
object EditorIcons {
    val singleView: Painter @Composable get() = painterResource(R.drawable.image_warning_preview_placeholder)
    val gridView: Painter @Composable get() = painterResource(R.drawable.grid_view_icon)
}

val LocalIcons: ProvidableCompositionLocal<EditorIcons> = staticCompositionLocalOf { EditorIcons }

/** The top bar slides in from the top and out again; the bottom bar from the bottom; a dialog fades in. */
val TopBarEnter: EnterTransition = slideInVertically { -it } + fadeIn()
val TopBarExit: ExitTransition = slideOutVertically { -it } + fadeOut()
val BottomBarEnter: EnterTransition = slideInVertically { it } + fadeIn()
val BottomBarExit: ExitTransition = slideOutVertically { it } + fadeOut()
val DialogEnter: EnterTransition = fadeIn()
