/*
 * Two text-size callbacks bound to a MultipleDesignHelper and the fragment. Kind 0 pushes the
 * helper's current size to setDepth and to the text-size view model; any other kind logs an
 * analytics event when the first value of getTextSizePair differs from getBidiForLine. The second
 * path catches every Throwable and logs it, so failures there never reach the caller.
 */
package app.designer.callbacks

import app.analytics3.AnalyticsEventLogger
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.catalog.customproducts.designer.analytics
import logging.DesignerLog
import multidesign.MultipleDesignHelper

/**
 * Applies the text size of the selected layer, or tracks a changed text size.
 */
class TextSizeAction(
    val helper: MultipleDesignHelper,
    val fragment: DesignerFragment,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val size = helper.getBidiForLine()
                // A null size leaves helper and view model unchanged; toInt drops any fraction, so
                // 14.7 becomes 14.
                if (size != null) {
                    val sizeInt = size.toInt()
                    helper.setDepth(sizeInt)
                    val viewModel = fragment.textSizeViewModel
                    viewModel.setSize(sizeInt)
                }
            }
            else -> {
                try {
                    val textSize = helper.getTextSizePair()
                        ?: throw IllegalArgumentException("Required value was null.")
                    val size = textSize.first
                    // Only a differing, non-null first value is tracked, sent as a Float; a null
                    // pair throws above and is logged by the catch.
                    if (helper.getBidiForLine() != size && size != null) {
                        val analytics = fragment.analytics()
                        val productTypeKey = fragment.getProductType().key
                        val productId = fragment.productId
                        val designId = fragment.designId
                        (analytics as AnalyticsEventLogger).trackTextSizeUpdated(
                            productTypeKey,
                            size.toFloat(),
                            designId,
                            productId,
                        )
                    }
                } catch (e: Throwable) {
                    DesignerLog.safeExecute("safeExecute: ", e.message, true)
                }
            }
        }
    }
}
