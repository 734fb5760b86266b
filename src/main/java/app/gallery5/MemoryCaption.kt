package app.gallery5

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import app.gallery4.GalleryMemoryDomainModel
import theme.LocalAppTypography

/** A memory's title over its cover in the memories carousel ([CarouselItemContent]), at most two lines. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemoryCaption(scope: CarouselItemScope, memory: GalleryMemoryDomainModel, contentState: Density) {
    Text(memory.memoryTitle, style = LocalAppTypography.current.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
}
