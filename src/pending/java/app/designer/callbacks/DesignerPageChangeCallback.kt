/*
 * Reacts when the designer's view pager selects a page. It sets the page title from the page count
 * and the first design's orientation, then passes the new position to the design helper and, when
 * there is a combined state, to the fragment's binding. It maps the view model's pages state with
 * the position when that state is a LoadingState, and otherwise logs and reports. Last, it reads
 * the state again and shows one of two tips, depending on whether the selected page has a text or
 * photo layer.
 */
package app.designer.callbacks

import actions.PageBindingUpdate
import androidx.viewpager2.widget.ViewPager2
import app.binding.DesignerBinding
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import layers.PhotoLayer
import app.enums.TextLayer
import app.flow7.LoadingState
import pager.PageChangeCallback
import app.database.StatementCallback
import app.log.UiHelpers

class DesignerPageChangeCallback(
    private val fragment: DesignerFragment,
    private val binding: DesignerBinding,
    private val viewPager: ViewPager2
) : PageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val pageTitle = fragment.binding.pageTitle
        // The count and the orientation both come from the page list, and the orientation is read
        // from the first page only. For example, four pages with a vertical first design and
        // position 2 give folded_inside_bottom.
        val pageCount = fragment.designerViewModel.designerPages.value?.data?.size
        val isHorizontal = fragment.designerViewModel.designerPages.value?.data?.getOrNull(0)?.design?.isHorizontal

        // Two pages are the sides of a double-sided product, four pages are a folded card.
        var description = ""
        // A missing page list, or any count other than 2 or 4, leaves the title empty.
        if (pageCount != null && isHorizontal != null) {
            when (pageCount) {
                2 -> when (position) {
                    0 -> description = fragment.resources.getString(R.string.catalog_designer_double_sided_front)
                    1 -> description = fragment.resources.getString(R.string.catalog_designer_double_sided_back)
                }

                4 -> when (position) {
                    0 -> description = fragment.resources.getString(R.string.catalog_designer_folded_front)
                    1 -> description = if (isHorizontal) {
                        fragment.resources.getString(R.string.catalog_designer_folded_inside_left)
                    } else {
                        fragment.resources.getString(R.string.catalog_designer_folded_inside_top)
                    }

                    2 -> description = if (isHorizontal) {
                        fragment.resources.getString(R.string.catalog_designer_folded_inside_right)
                    } else {
                        fragment.resources.getString(R.string.catalog_designer_folded_inside_bottom)
                    }

                    3 -> description = fragment.resources.getString(R.string.catalog_designer_folded_back)
                }
            }
        }
        pageTitle.text = description

        (fragment.multipleDesignHelper).setSelectedId(position)
        (fragment.multipleDesignHelper).getCombinedState().value?.let {
            // The binding is updated only when the helper's combined state has a value.
            fragment.withBinding(PageBindingUpdate(it.first, it.second, fragment, 20))
        }

        val designerViewModel = fragment.designerViewModel
        val designerPages = designerViewModel.mutableDesignerPages
        // Only a LoadingState is mapped with StatementCallback; any other state is left as it is
        // and reported with false.
        if (designerPages.value is LoadingState) {
            designerPages.value = designerPages.value?.map(StatementCallback(position, 3))
        } else {
            UiHelpers.logAndReport("DesignerViewModel: setPageSelected: DesignerPages is not success", false)
        }

        // The state is read again after the mapping above, so the search for the selected page
        // works on the updated value.
        val pagesState = designerViewModel.mutableDesignerPages.value
        val isAnyLayerEditable = if (pagesState is LoadingState) {
            pagesState.data
                ?.firstOrNull { it.isSelected }
                ?.design
                ?.layers
                ?.any { it is TextLayer || it is PhotoLayer }
        } else {
            null
        }

        // A null result, meaning no selected page or a state that is not a LoadingState, shows the
        // not customizable tip.
        if (isAnyLayerEditable == true) {
            binding.tipText.text = viewPager.resources.getString(R.string.catalog_designer_tip)
        } else {
            binding.tipText.text = viewPager.resources.getString(R.string.catalog_designer_not_customizable_tip)
        }
    }
}
