/*
 * Holds the inflated row view together with the background, optional separator color and click
 * callback that the delegate reads back when binding.
 */
package raldavo

import android.graphics.drawable.Drawable
import android.view.View
import adapter.BaseViewHolder
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel

class RaldaVoViewHolder(
    view: View,
    internal val backgroundTintColor: Drawable,
    internal val separatorColor: Int?,
    internal val clickListener: (RaldaVoItemUiModel) -> Unit
) : BaseViewHolder(view) {

    companion object {
        const val viewType = 0
    }

}
