/*
 * Draws the lazy-list thumbnail for the item at a given index: a clickable, clipped image with an
 * accent border when selected, and a warning banner on top for low-resolution items. The image is
 * loaded from the item's photo uri with a crop and a filter transformation; after a load succeeds,
 * the transformations it used are kept in remembered state and reused to build a placeholder
 * request, so later reloads show the earlier result instead of an empty frame.
 */
package app.gardevia.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.support.VisibilityCallback
import callbacks.ItemImageCallback
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.transformations
import crop.CropItem
import productselection.ItemSelectLambda
import theme.LocalColors
import theme.LocalShapes
import transform.CropTransformation
import transform.FilterTransformation
import warning.WarningBanner

internal class AlignmentItemContent(
    private val items: List<CropItem>,
    private val size: Float,
    private val onSelect: VisibilityCallback,
    private val onClick: (Int) -> Unit,
    private val context: Context
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if index is outside the items list.
        val item = items[ index ]

        Box(modifier = Modifier.size(size.dp)) {
            // Six dp smaller than the outer box and centered, leaving a 3 dp gap on each side; for
            // size 80 the image box is 74 dp.
            Box(
                modifier = Modifier
                    .size((size - 6).dp)
                    .align(Alignment.Center)
                    .clip(LocalShapes.current.thumbnail)
                    .border(
                        width = if (item.isSelected) 2.dp else 0.dp,
                        color = if (item.isSelected) LocalColors.current.accent else Color.Transparent,
                        shape = LocalShapes.current.thumbnail,
                    )
                    .clickable(
                        onClick = remember(onSelect, onClick, index, item) {
                            // Remembered on all four keys, so a new click handler is created only
                            // when one of them changes.
                            ItemSelectLambda(onSelect, onClick, index, item)
                        }
                    )
            ) {
                // Both start null and survive recomposition; they are handed to the success
                // listener below, which fills them after a load.
                val state = remember { mutableStateOf<CropTransformation?>(null) }
                val sizedState = remember { mutableStateOf<FilterTransformation?>(null) }

                val cropTransformation = CropTransformation(
                    item.photo.left,
                    item.photo.top,
                    item.photo.right,
                    item.photo.bottom,
                    1f
                )
                val filterTransformation = FilterTransformation(
                    item.filter,
                    item.brightness,
                    item.contrast,
                    item.saturation
                )

                // Rebuilt on every recomposition from the item's current crop rectangle and filter
                // values; size(1000) caps the decoded image at 1000 pixels.
                val imageRequest = ImageRequest
                    .Builder(context)
                    .data(item.photo.uri)
                    .size(1000)
                    .crossfade(true)
                    .transformations(
                        listOf(
                            cropTransformation,
                            filterTransformation
                        )
                    )
                    .build()

                // The last successfully applied transformations are shown as placeholder while new ones load.
                val loadedRequest = if (state.value != null && sizedState.value != null) {
                    // Until a first load has succeeded both values are null, so the first load
                    // runs with no placeholder.
                    rememberAsyncImagePainter(
                        ImageRequest
                            .Builder(context)
                            .data(item.photo.uri)
                            .size(1000)
                            .transformations(listOf(
                                state.value!!,
                                sizedState.value!!
                            ))
                            .build()
                    )
                } else {
                    null
                }

                val imagePainter = rememberAsyncImagePainter(
                    model = imageRequest,
                    placeholder = loadedRequest,
                    onSuccess = remember(cropTransformation, filterTransformation) {
                        // Keyed on the new transformation objects, so the listener given with each
                        // request records the ones that request used.
                        ImageLoadListener(cropTransformation, filterTransformation, state, sizedState)
                    },
                    onError = remember(item) { ItemImageCallback(item, 28) },
                )

                // Crop scaling fills the square and cuts off the overflow; the description counts
                // from one, so index 0 reads Image 1.
                Image(
                    painter     = imagePainter,
                    contentDescription = "Image ${ index + 1 }",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            // Drawn after the image box inside the outer box, so the banner is layered on top of
            // the thumbnail.
            if (item.isLowResolution()) {
                WarningBanner()
            }
        }
    }
}
