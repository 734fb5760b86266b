/*
 * Observes values for the designer screen as an androidx Observer: kind 0 receives design
 * validation results and updates the binding and the font and text-size view models, and any other
 * kind receives picked photo URIs, uploads them and then runs a sheet action. Both paths cast
 * value by kind, so a mismatched value throws ClassCastException.
 */
package app.designer.callbacks

import androidx.lifecycle.Observer
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import app.log.CommonUtils
import app.domain.design.DesignErrorInfo
import app.domain.design.DesignErrorList
import layers.Layer
import `in`.ValidateFlags
import sheet.SheetAction

/**
 * Observers for validation and gallery.
 */
class DesignerObserver(
    val fragment: DesignerFragment,
    val kind: Int,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val (designErrors, isDesignEditorReady) = value as Pair<DesignErrorList?, Boolean?>
                // The binding is updated before the helper check, so this step runs even when no
                // multiple-design helper exists.
                fragment.requireBinding(ValidateFlags(designErrors, isDesignEditorReady, fragment, 20))
                val helper = fragment.multipleDesignHelper
                if (helper != null) {
                    val selectedLayer = helper.selectedLayer()
                    val layerName: CharSequence? = selectedLayer?.id
                    // Example: selected id "a" and errors whose layer lists are [b] and [a, c]
                    // give true; an empty error list gives false.
                    val isEditorTypeChangedOrFirstLaunch = if (designErrors != null && layerName != null) {
                        designErrors.errors.any { dpiImageError ->
                            (dpiImageError as DesignErrorInfo).designErrors.any { (it as Layer).id == layerName }
                        }
                    } else null
                    // True only when some error names a layer whose id equals the selected
                    // layer's. Null errors or a missing id give false.
                    val layerHasError = isEditorTypeChangedOrFirstLaunch == true

                    val fonts = fragment.fontsViewModel
                    fonts.setFavoritesOnly(layerHasError)

                    val sizes = fragment.textSizeViewModel
                    val currentSize = sizes.state.value
                    // copy keeps every other field of the current state and replaces only
                    // layerHasError.
                    sizes.state.value = currentSize.copy(layerHasError = layerHasError)
                }
            }
            else -> {
                val uriList = value as List<*>
                // An empty list skips the upload, but the sheet action below runs in both cases.
                if (!uriList.isEmpty()) {
                    CommonUtils.launchInViewScope(
                        fragment,
                        PhotoUriUploader(uriList, fragment, null),
                    )
                }
                fragment.withRenviLiaSheet(SheetAction(21))
            }
        }
    }
}
