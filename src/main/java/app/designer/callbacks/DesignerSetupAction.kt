/*
 * Two binding callbacks for the designer screen, chosen by constructor. Kind 0 dismisses panels
 * and editors, clears the selection and runs binding steps around a DesignerBindingAction, then
 * resets the view transform when not visible. Kind 1 hides the page indicator list or shows it
 * with a new horizontal adapter.
 */
package app.designer.callbacks

import adapter.MixedAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DesignerBinding
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import handler.ActionHandler
import designer.DesignerAdapterFactory
import steps.BindingStep

/**
 * Resets the designer panels, or shows and sets up the page indicator list.
 */
class DesignerSetupAction private constructor(
    val kind: Int,
    val fragment: DesignerFragment,
    val visible: Boolean,
) : (DesignerBinding) -> Unit {

    /**
     * Argument order selects the kind: (fragment, visible) gives 0 and (visible, fragment) gives
     * 1.
     */
    constructor(fragment: DesignerFragment, visible: Boolean) : this(0, fragment, visible)

    constructor(visible: Boolean, fragment: DesignerFragment) : this(1, fragment, visible)

    override fun invoke(binding: DesignerBinding) {
        when (kind) {
            0 -> {
                fragment.requireBinding(BindingStep(14))
                fragment.dismissToolPanels()
                fragment.dismissEditors()
                fragment.dismissToolPanels()
                fragment.dismissEditors()
                fragment.clearSelection()

                fragment.requireBinding(DesignerBindingAction(fragment, 12))

                fragment.requireBinding(BindingStep(15))

                // Only the not-visible case resets the view transform; otherwise the transform is
                // left as it is.
                if (!visible) {
                    val helper = fragment.multipleDesignHelper
                    helper.resetViewTransform(false)
                }
            }
            else -> {
                val recyclerView = binding.pageIndicatorList
                if (!visible) {
                    // 8 is View.GONE, so the list frees its layout space; the adapter stored on
                    // the fragment is left unchanged.
                    recyclerView.visibility = 8
                } else {
                    // 0 is View.VISIBLE; the 0 in LinearLayoutManager is HORIZONTAL, with false
                    // meaning not reversed.
                    recyclerView.visibility = 0
                    val context = recyclerView.context
                    recyclerView.layoutManager = LinearLayoutManager(context, 0, false)
                    val mixedAdapter = MixedAdapter()
                    val handler = ActionHandler(binding, 2)
                    val factory = DesignerAdapterFactory(handler, 2)
                    mixedAdapter.addCreators(listOf(factory))
                    // Each visible call builds a new adapter and sets it on both the fragment and
                    // the list, so after this branch they hold the same instance.
                    fragment.pageIndicatorAdapter = mixedAdapter
                    recyclerView.adapter = mixedAdapter
                }
            }
        }
    }
}
