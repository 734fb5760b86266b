package com.google.android.gms.internal.measurement

import android.view.View
import android.view.ViewParent
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.compose.foundation.layout.fillMaxWidth
import app.action.LocationsDto

/**
 * A merged holder of library functions under an obfuscated name (not Play services code); its members:
 * - x(view) = view.getParentOrViewTreeDisjointParent() (core-viewtree): the step of the view-tree
 *   walk in app.log.UiHelpers.findSavedStateOwner, as savedstate's findViewTreeSavedStateRegistryOwner does.
 * - D(data) = the location search's success body as the LocationsDto that ActionApi.autocompleteLocation decoded
 *   (api.ApiResponseHandler): a checked cast.
 * - j(builderAction) = Json { builderAction(this) } (kotlinx-serialization-json's Json(from = Json.Default, builderAction)):
 *   the Json instance that app.defaults.DefaultsHolder builds once with app.ui3.LambdaDispatcher kind 7.
 * - i(modifier, label, amount, currency) = the checkout's discount row (the app's own composable, written from its
 *   calls: the confirmation's quantity discount and coupon lines in app.confirmation.CheckoutLazyColumnContent and
 *   CheckoutLabelItem): the label, then the amount taken off, as the order summary shows a discount
 *   (`order_details_discount_price`).
 */
object d5_2 {
    @JvmStatic
    fun x(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()

    @JvmStatic
    fun j(builderAction: Function1<Any?, Any?>): kotlinx.serialization.json.Json = kotlinx.serialization.json.Json { builderAction(this) }

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun i(modifier: androidx.compose.ui.Modifier?, label: String, amount: String, currency: String) {
        androidx.compose.foundation.layout.Row((modifier ?: androidx.compose.ui.Modifier).fillMaxWidth()) {
            androidx.compose.material3.Text(label, androidx.compose.ui.Modifier.weight(1f))
            androidx.compose.material3.Text(
                androidx.compose.ui.res.stringResource(
                    com.quarera.pelredor.cvs.R.string.order_details_discount_price,
                    app.checkout6.CheckoutFormatter.getCurrencySymbol(currency), amount,
                ),
            )
        }
    }

    @JvmStatic
    internal fun D(data: Any?): LocationsDto = data as LocationsDto
}
