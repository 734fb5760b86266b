package gallery

import android.net.Uri
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment

/**
 * The designer's collector of the photo sheet's choice (`DesignerLoadCoroutine` kind 1 collects
 * `RenviLiaBottomSheetViewModel.selectedPhoto` with it): a photo chosen after the last one the designer placed goes into
 * the current page's frame; the value that the flow hands again when the view starts anew is older, and is left.
 */
class RenviLiaStateCollector(
    val fragment: DesignerFragment,
    val completion: Any?,
    val kind: Int,
) : suspend (Pair<Uri, Long>?) -> Unit {
    override suspend fun invoke(choice: Pair<Uri, Long>?) {
        if (choice != null && choice.second > fragment.photoPickedAt) fragment.onPhotoPicked(choice.first)
    }
}
