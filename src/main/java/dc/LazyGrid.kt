package dc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * foundation's LazyVerticalGrid for [e_2.c]: the grid with its cells, modifier, line and item spacing, and content
 * (a LazyGridScope receiver); state, padding and fling behaviour left at their defaults.
 */
@Suppress("UNCHECKED_CAST")
internal fun lazyVerticalGrid(
    columns: GridCells, modifier: Modifier?, verticalArrangement: Arrangement.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?, content: (LazyGridScope) -> Unit, composer: Composer,
) {
    val grid: @Composable () -> Unit = {
        LazyVerticalGrid(
            columns = columns,
            modifier = modifier ?: Modifier,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
        ) { content(this) }
    }
    (grid as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * foundation's LazyVerticalGrid as the Kotlin screens call it (app.category.CategoryScreen): columns, modifier, state,
 * content padding, line and item spacing, and the LazyGridScope content.
 */
@Composable
fun AppLazyVerticalGrid(
    columns: GridCells, modifier: Modifier, state: LazyGridState, contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal, content: LazyGridScope.() -> Unit,
) = LazyVerticalGrid(
    columns, modifier, state, contentPadding,
    verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement, content = content,
)
