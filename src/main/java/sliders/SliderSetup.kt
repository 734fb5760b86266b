package sliders

import android.view.View
import app.binding.DesignerBinding
import app.cropview.internal.AdjustmentType
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment

/** Shows the designer's slider for the adjustment [type] at [value] within [range]; each move is applied to the photo. */
class SliderSetup(
    val fragment: DesignerFragment,
    val value: Float,
    val range: ClosedFloatingPointRange<Float>,
    val type: AdjustmentType,
) : (DesignerBinding) -> Unit {
    override fun invoke(binding: DesignerBinding) {
        val slider = binding.designerSliderView.slider
        slider.clearOnChangeListeners()
        slider.valueFrom = range.start
        slider.valueTo = range.endInclusive
        slider.value = value.coerceIn(range)
        slider.addOnChangeListener { _, changed, _ -> fragment.applyEditorValue(type, changed) }
        binding.designerSliderView.visibility = View.VISIBLE
    }
}
