package binding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ToolbarBinding

/** The view binding of fragment_catalog (CatalogFragment): the toolbar with the FAQ link above the catalog's ComposeView. */
class CatalogBinding(
    private val rootView: ConstraintLayout,
    val composeView: ComposeView,
    val toolbar: ToolbarBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
