package app.gallery5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import modifiers.shimmer

/** The loading cells of PhotoGridPlaceholder, written from its call: square shimmer tiles, four rows of its three columns. */
fun LazyGridScope.photoPlaceholderItems() {
    items(12) {
        Box(Modifier.aspectRatio(1f).shimmer(RectangleShape))
    }
}
