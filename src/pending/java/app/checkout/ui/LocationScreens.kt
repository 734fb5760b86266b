/*
 * Supplies a snackbar state to the location-permission content and draws a top bar with a help
 * action and a progress bar. LocationPermissionScreen builds a SnackBarState from a remembered
 * host state and coroutine scope. It exposes that state through localPermissionHandler and hands
 * it, with the permission and location objects, to ComposeContent. HelpScaffold stacks a
 * TopAppBar, with back and help buttons, above a full-width progress bar that animates toward the
 * given value.
 */
package app.checkout.ui

import android.app.Activity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.analytics3.AttributionEvents
import permission.PermissionManager
import app.checkout.TopBarScreenTitle
import app.ui.compose2.SnackBarState
import app.confirmation.ComposeContent

/**
 * This is a static local, so a new value recomposes the whole provided subtree. Reading it with no
 * provider above throws.
 */
val localPermissionHandler = staticCompositionLocalOf<SnackBarState> {
    error("No SnackBarState provided")
}

@Composable
fun LocationPermissionScreen(
    navController: NavHostController = rememberNavController(),
    permissionService: PermissionManager,
    locationState: AttributionEvents,
    onUseMyLocationClicked: () -> Unit,
    onBackToHome: () -> Unit,
) {
    // This throws if the current context is not an Activity itself.
    val context = LocalContext.current as Activity
    // The host state is remembered, so queued snackbars survive recomposition.
    val cartState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // This wrapper is rebuilt on each recomposition around the same remembered host state and
    // scope.
    val snackBarState = SnackBarState(cartState, coroutineScope)

    // ComposeContent's result is used directly as the content lambda, so it runs with the local
    // already provided.
    CompositionLocalProvider(
        localPermissionHandler provides snackBarState,
        content = ComposeContent(
            navController,
            context,
            snackBarState,
            permissionService,
            locationState,
            onUseMyLocationClicked,
            onBackToHome
        )
    )
}

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpScaffold(
    modifier: Modifier,
    progress: Float,
    title: TopBarScreenTitle,
    menuIcon: Painter,
    onBackClick: () -> Unit,
    openHelpFlow: () -> Unit,
) {
    // Animate progress appropriately when it changes
    val progressAnimate: Float by animateFloatAsState(progress)
    // The bar and the indicator stack vertically at full width. The modifier parameter is not
    // applied here.
    Column(Modifier.fillMaxWidth()) {
        // Zero window insets stop the bar from adding status-bar padding. Its colors are fixed
        // rather than taken from the theme.
        TopAppBar(
            title = {
                Text(title.value)
            },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    // The back icon has no content description, so accessibility services get no
                    // label for it.
                    Icon(menuIcon, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = {
                    openHelpFlow.invoke()
                }) {
                    // Tapping the help icon only invokes openHelpFlow.
                    Icon(Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = null)
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White,
                navigationIconContentColor = Color.Black,
                titleContentColor = Color.Black,
                actionIconContentColor = Color.Black
            )
        )

        // Reading progressAnimate inside the lambda defers the read to drawing. Each new progress,
        // for example 0.25 to 0.5, animates smoothly instead of jumping. The empty
        // drawStopIndicator hides the end marker.
        LinearProgressIndicator(
            progress = { progressAnimate },
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFFFD995),
            trackColor = Color.Cyan,
            strokeCap = StrokeCap.Butt,
            drawStopIndicator = {}
        )
    }
}
