package raldavo

import android.graphics.drawable.Drawable
import android.view.View
import adapter.BaseViewHolder
import pelredor.lambdas.LambdaAdapter

/**
 * Carries the styling and click listener so that each bind can apply them to the recycled view.
 */
class RaldaVoViewHolder(
    view: View,
    internal val backgroundTintColor: Drawable,
    internal val separatorColor: Int?,
    internal val clickListener: LambdaAdapter
) : BaseViewHolder(view) {

    companion object {
        const val viewType = 0
    }

}
