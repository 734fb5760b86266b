package headers

import android.view.View
import app.binding.DesignerBinding

/** Shows the designer's tool panel header with [title]. */
class HeaderTitleUpdate(val title: String, val kind: Int) : (DesignerBinding) -> Unit {
    override fun invoke(binding: DesignerBinding) {
        binding.designerFeaturesContainerHeader.visibility = View.VISIBLE
        binding.designerFeaturesTitle.text = title
    }
}
