package app.styles

import android.view.View
import app.navigation4.NavigationHelper
import com.quarera.pelredor.ui.cart.CartFragment

/**
 * [CartActionHandler]'s joins on the cart fragment, written from its calls: the openers on NavigationHelper's companion
 * (as an instance's: its variant picks only a flag), and the quantity-discount sheet of the catalog's `showRaldaVo`.
 */
internal val CartFragment.navigationHelper get() = NavigationHelper.Companion

internal val CartFragment.raldaVoHandler get() = this

internal fun NavigationHelper.Companion.openCatalog(view: View, catalogId: String) = NavigationHelper(0).openCatalog(view, catalogId)

internal fun NavigationHelper.Companion.openDesigner(
    view: View, productId: String, designId: String, productPageId: String, minValidDpiForPrint: Int,
    priceAlternativeProductId: String?, priceUpgradeAmount: Float?, currencyCode: String?, cartItemId: String?,
) = NavigationHelper(0).openDesigner(
    view, productId, designId, productPageId, minValidDpiForPrint, priceAlternativeProductId, priceUpgradeAmount, currencyCode, cartItemId,
)
