package binding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ToolbarBinding

/** fragment_order_history's view binding, as OrderHistoryFragment builds it: the toolbar and the Compose list. */
class FragmentOrderHistoryBinding(
    private val rootView: ConstraintLayout,
    @JvmField val orderHistoryComposeView: ComposeView,
    @JvmField val orderHistoryMaterialToolbar: ToolbarBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
