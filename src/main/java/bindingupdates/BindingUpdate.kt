package bindingupdates

import android.view.View
import app.binding.DesignerBinding

/**
 * A step on the designer's views, chosen by [kind]: 12 hides the text input, 16 hides the tools list while a tool
 * panel is open, 13 shows it again; 14 hides the filters list and 15 the features list (the designer's reset).
 */
class BindingUpdate(val kind: Int) : (DesignerBinding) -> Unit {
    override fun invoke(binding: DesignerBinding) {
        when (kind) {
            12 -> {
                binding.designerTextInputLayout.visibility = View.GONE
                binding.designerTextInput.visibility = View.GONE
            }
            16 -> binding.designerToolsRecyclerView.visibility = View.GONE
            13 -> binding.designerToolsRecyclerView.visibility = View.VISIBLE
            14 -> binding.designerFilterRecyclerView.visibility = View.GONE
            15 -> binding.designerFeaturesRecyclerView.visibility = View.GONE
            else -> throw IllegalArgumentException("No binding update $kind")
        }
    }
}
