package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.navigation.ComposeNavigationObserver
import app.navigation.DestinationPredicate
import app.navigation.removeDestinationListener
import io.ellarix.sdk.EllarixSdkCore

/**
 * Reports a NavHost's destinations to the monitoring SDK while the host's screen is resumed: a
 * [ComposeNavigationObserver] on the lifecycle of the composition, removed with it (as the decompiled
 * `TrackNavigation` of app/navigation2/StoreHelpers.kt and its effect, app/checkout/ComposeLambda.kt kind 2, do).
 * Throws when the SDK has no default instance (it is set up with the app's Koin).
 */
@Composable
fun TrackNavigation(navController: NavController) {
    val sdk = EllarixSdkCore.instance ?: throw IllegalStateException("No Default Instance found. Please Setup EllarixSDK")
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(navController, sdk, lifecycleOwner) {
        val observer = ComposeNavigationObserver(DestinationPredicate(), navController, sdk)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            navController.removeDestinationListener(observer)
        }
    }
}
