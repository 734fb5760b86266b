/*
 * Draws the catalog tab's loading and content states. Each method builds a composable lambda and
 * runs it at once with the caller's Composer, so the UI joins the caller's composition.
 */
package app.catalog.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import catalog2.NavigateToCategory
import catalog2.Success

/**
 * The catalog tab's loading and content states (ScreensKt.CatalogStateScreen), written from its calls: loading is a
 * progress indicator; content lists the catalog's sections by rank, each with its categories, and a category's tap
 * hands NavigateToCategory(its id, productName) to onAction.
 */
object CatalogScreens {
    @Suppress("UNCHECKED_CAST")
    fun loading(composer: Composer, changed: Int) {
        // A @Composable () -> Unit is called at runtime with a Composer and a changed mask, which
        // is what this cast relies on. It passes 0 rather than the incoming changed value.
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    fun content(state: Success, productName: String, onAction: Function1<*, *>, composer: Composer, changed: Int) {
        // This cast is unchecked; NavigateToCategory is handed in and whatever onAction returns is
        // ignored.
        val onCategory = onAction as (Any?) -> Any?
        val content: @Composable () -> Unit = {
            LazyColumn(Modifier.fillMaxSize()) {
                // Sections are listed by ascending rank, and sortedBy is stable, so equal ranks
                // keep the catalog's order.
                for (section in state.catalog.sections.sortedBy { it.rank }) {
                    item { Text(section.name, Modifier.padding(16.dp), fontWeight = FontWeight.Bold) }
                    // Categories are matched to a section by its id, so a category whose section
                    // is not listed never appears.
                    val categories = state.catalog.categories.filter { it.section == section.id }.sortedBy { it.rank }
                    items(categories) { category ->
                        Text(category.name, Modifier.fillMaxWidth().clickable { onCategory(NavigateToCategory(category.id, productName)) }.padding(16.dp))
                        // A divider follows every category row, including the last one of each
                        // section.
                        HorizontalDivider()
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
