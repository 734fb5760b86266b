@file:JvmName("UtilsKt")
@file:JvmMultifileClass

package app.utils

import analytics.renberix.MessageSink
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.analytics3.AttributionEvents
import app.cart3.CartManager
import app.checkout.CheckoutNavHost
import app.checkout.ui.CheckoutCustomerInfoViewModel
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import permission.PermissionManager

/**
 * The checkout's routes inside the activity's scaffold (`UtilsKt.CheckoutRoute`, which `CheckoutScreenContent`
 * restarts and `AnimatedPermissionContent` shows while the location sheet is closed): the NavHost of
 * [CheckoutNavHost] on [contentState], inside [innerPadding]. The view model, sink and cart manager that the
 * callers pass (or leave null) are the host activity's own; the location callbacks belong to the store
 * selection, which asks the permission through the activity's [PermissionManager].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CheckoutRoute(
    modifier: Modifier?,
    contentState: NavHostController,
    innerPadding: PaddingValues,
    modifier2: CheckoutCustomerInfoViewModel?,
    permissionService: PermissionManager,
    locationState: AttributionEvents,
    onUseMyLocationClicked: () -> Unit,
    modifier3: MessageSink?,
    onBackToHome: CartManager?,
    onLocationClick: () -> Unit,
    onDone: () -> Unit,
) {
    Box((modifier ?: Modifier).padding(innerPadding)) {
        CheckoutNavHost(LocalActivity.current as CheckoutActivity, contentState)
    }
}

/**
 * [CheckoutRoute] with the caller's composer, as `CheckoutScreenContent` (the route's restart lambda) calls it:
 * composes the same route at the composer's place.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CheckoutRoute(
    modifier: Modifier?,
    contentState: NavHostController,
    innerPadding: PaddingValues,
    modifier2: CheckoutCustomerInfoViewModel?,
    permissionService: PermissionManager,
    locationState: AttributionEvents,
    onUseMyLocationClicked: () -> Unit,
    modifier3: MessageSink?,
    onBackToHome: CartManager?,
    onLocationClick: () -> Unit,
    onDone: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        CheckoutRoute(modifier, contentState, innerPadding, modifier2, permissionService, locationState,
            onUseMyLocationClicked, modifier3, onBackToHome, onLocationClick, onDone)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
