/*
 * Renders one pager page as a row of filter previews: the page number picks a filter list from
 * pages, each filter is drawn on the same crop item, and a tap hands that filter to onItemClick.
 */
package app.gardevia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import filters.FilterType
import model.MultiCropperItem

/**
 * Content for one pager page: a full-width row of filter previews (FilterPreview) of [cropState]'s photo.
 */
internal class CropPagerContent(
	private val aspectRatio: Dp,
	private val pages: ArrayList<List<FilterType>>,
	private val cropState: MultiCropperItem,
	private val currentItem: FilterType,
	private val pagerState: y2.a_2,
	private val onItemClick: (Any?) -> Unit,
) : @Composable (PagerScope, Int) -> Unit {

	@Composable
	override fun invoke(scope: PagerScope, page: Int) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.spacedBy(aspectRatio),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The page number must index into pages or this throws; an empty list gives an empty
			// row.
			pages[page].forEach { filter ->
				val isSelected = filter.id == currentItem.id
				// Selection compares ids, so only previews whose filter id equals currentItem.id
				// are marked.
				GardeViaComposables.FilterPreview(
					cropState,
					filter,
					isSelected
				) {
					onItemClick(filter)
				}
			}
		}
	}
}
