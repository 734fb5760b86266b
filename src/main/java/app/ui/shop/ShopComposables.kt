package app.ui.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.feed2.CustomizableProductCategory
import coil3.compose.AsyncImage

/**
 * A box filled with a top-to-bottom gradient from [startColor] to [endColor] (packed colour Longs, as the feed's
 * header renderer holds them), behind the feed header.
 */
@Composable
fun GradientBackground(modifier: Modifier, startColor: Long, endColor: Long) {
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong()))),
        ),
    )
}

/**
 * A category of the home feed's cards or posters row (`ProductTile` of `app.feed2.FeedRowRenderer`, declared nowhere;
 * written from its call): its image and title; a tap hands the category to [onClick] (the row's ProductClickHandler).
 */
@Composable
fun ProductTile(category: CustomizableProductCategory, onClick: (CustomizableProductCategory) -> Unit) {
    Column(Modifier.clickable { onClick(category) }.padding(16.dp)) {
        AsyncImage(category.imageURL, null, Modifier.size(96.dp), contentScale = ContentScale.Crop)
        Text(category.title)
    }
}
