package app.cropper

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.feature.FeatureType
import app.sidesheet.GardeViaContent
import app.ui.screens2.IconThemeProvider
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import crosssell2.CrossSellChecker
import filters.NavigationDestination
import org.koin.android.ext.android.get

@Composable
fun GardeViaScreenContent(
    activity: GardeViaActivity,
) {
    IconThemeProvider {
        // Keyed on activity, so recomposition reuses one action handler and a new activity builds
        // another: CloseAction ends the activity, the view model takes the others.
        GardeViaContent(activity.viewModel, remember(activity) { { action: Any? -> if (action is GardeViaAction.CloseAction) activity.close(action) else activity.viewModel.onScreenAction(action as GardeViaAction) } })
    }
}

/**
 * GardeVia's close, as the first commit's handler (the pending app/gallery3/ActionHandler kind 1) makes it: a close that
 * goes on to the cart first decides, when the editor was not opened from the cart, whether the cart offers cards (once:
 * [CrossSellChecker.shownCount] below 1, no card in the cart, the CROSS_SELL test in variant C or D), then tells
 * MainActivity to open the cart (navigateToCart); both closes finish the activity.
 */
internal fun GardeViaActivity.close(action: GardeViaAction.CloseAction) {
    if (action.navigateToCart) {
        if (openFrom != NavigationDestination.CART) {
            val checker = get<CrossSellChecker>()
            checker.shouldShowCrossSell = checker.shownCount < 1 && checker.appState.cartItems.value.none { it.productId.contains("card") } &&
                (checker.dataSource.checkVariant(FeatureType.CROSS_SELL, "D") || checker.dataSource.checkVariant(FeatureType.CROSS_SELL, "C"))
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("navigateToCart", true))
    }
    finish()
}
