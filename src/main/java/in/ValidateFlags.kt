package `in`

import app.binding.DesignerBinding
import app.domain.design.DesignErrorInfo
import app.domain.design.DesignErrorList
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment

/**
 * The designer's pages' errors on its binding (kind 20, the body the first commit's merged `app.store.ActionDispatchLambda`
 * gives that kind): Save is enabled only while no page names an error, and the page indicator is drawn again. [first]
 * is the pages' [DesignErrorList] (or null), [second] whether the pages are laid out, [third] the [DesignerFragment].
 * The binding has no warning view, so [second] shows nothing.
 */
class ValidateFlags(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (DesignerBinding) -> Unit {
    override fun invoke(binding: DesignerBinding) {
        if (kind != 20) throw IllegalArgumentException("No validation of kind $kind in the build")
        val errors = first as DesignErrorList?
        val hasErrors = errors?.errors.orEmpty().flatMap { (it as DesignErrorInfo).designErrors }.isNotEmpty()
        binding.designerSaveButton.isEnabled = !hasErrors
        (third as DesignerFragment).refreshPageIndicator()
    }
}
