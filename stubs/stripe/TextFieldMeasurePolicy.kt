// Stand-in for the Stripe Android SDK's compat text field measure policy (not served), as
// com.stripe.android.uicore.elements.compat.g_2 calls its four intrinsic measuring bodies.
package com.stripe.android.uicore.elements.compat

import androidx.compose.ui.layout.IntrinsicMeasurable

class TextFieldMeasurePolicy {
    companion object {
        @JvmStatic fun b(measurable: IntrinsicMeasurable, size: Int) = measurable.minIntrinsicWidth(size)
        @JvmStatic fun c(measurable: IntrinsicMeasurable, size: Int) = measurable.maxIntrinsicWidth(size)
        @JvmStatic fun d(measurable: IntrinsicMeasurable, size: Int) = measurable.maxIntrinsicHeight(size)
        @JvmStatic fun e(measurable: IntrinsicMeasurable, size: Int) = measurable.minIntrinsicHeight(size)
    }
}
