/*
 * Receives a bitmap loaded from a shared URI and puts it into the cart, or reports the failure. A
 * feature flag decides the path: when the flag is off, the item is added with a computed fill
 * crop; when it is on, the image is toggled in the cart instead. The URI and product model are
 * fixed at construction.
 */
package app.main

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import app.catalog.Branch
import app.crop.CropMode
import app.imageload.ImageTarget
import app.log.UiHelpers
import app.ui.screens.computeCropForProduct
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity

class ShareImageTarget(
    private val activity: MainActivity,
    private val uri: Uri,
    private val model: ProductDomainModel,
) :
    ImageTarget() {
    /**
     * The resource is cast to Bitmap, so any other resource type throws here.
     */
    override fun onResourceReady(resource: Any) {
        val bitmap = resource as Bitmap
        activity.featuresFlagsService.isFeatureEnabled("gardeviaBeforeCart").let {
            activity.apply {
                if (!it) {
                    val cropMode = CropMode.FILL
                    // The product id comes from the catalog state cast to Branch, which throws if
                    // the state is anything else; width and height are the loaded bitmap's pixels,
                    // and the crop is computed for them in FILL mode.
                    cartManager.addItemToCart(
                        productId = (catalogState.currentValue() as Branch).getDefaultProductId(),
                        quantity = 1,
                        imageUri = uri.toString(),
                        width = bitmap.width,
                        height = bitmap.height,
                        addedAt = System.currentTimeMillis(),
                        source = "sharing",
                        cropMode = cropMode,
                        crop = computeCropForProduct(model, bitmap.width, bitmap.height, cropMode),
                        isUpscaled = false,
                    )
                } else {
                    cartManager.toggleImage(
                        bitmap.width,
                        bitmap.height,
                        uri.toString(),
                        "sharing",
                        false,
                    )
                }
            }
        }
    }

    /**
     * The bitmap is used only inside onResourceReady and never stored, so there is nothing to
     * release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * Failure is both logged and reported, then the user is told the item was not added.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        UiHelpers.logAndReport(
            "Intent Sharing Image(Glide): Unable to get image by Uri $uri",
            true
        )
        Toast.makeText(activity, activity.getString(R.string.added_to_cart_failed), Toast.LENGTH_SHORT).show()
    }
}
