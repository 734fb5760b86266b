/*
 * Shows the cart's two filter chips with exactly one selected and passes each tap to its own
 * callback.
 */
package app.ui.cart

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarera.pelredor.cvs.R

/** The cart's two tabs: every item, or the [itemsCount] items to review. */
@Composable
fun CartFilterTabs(isAllSelected: Boolean, itemsCount: Int, onAllClick: () -> Unit, onFilteredClick: () -> Unit) = Row {
    FilterChip(isAllSelected, onAllClick, { Text(stringResource(R.string.cart_tab_all)) })
    // This chip is selected exactly when the first is not; itemsCount fills the label's
    // placeholder, for example 3 items to review.
    FilterChip(!isAllSelected, onFilteredClick, { Text(stringResource(R.string.cart_tab_to_review, itemsCount)) })
}
