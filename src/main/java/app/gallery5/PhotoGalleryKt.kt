/*
 * Builds the three-column photo grid and its cells. PhotoItem draws one square, cropped photo that
 * reacts to a tap and a long press. When the photo is selected it is tinted with an overlay color
 * and gets a check badge; when it is a favorite it gets a heart badge. PhotoGrid lays out a
 * full-width header row and then one PhotoItem per photo, spaced by the theme's extra-small gap
 * and padded by LocalPhotoGridContentPadding. PhotoGridPlaceholder uses the same columns and
 * spacing but fills the cells from photoPlaceholderItems.
 */
@file:JvmName("PhotoGalleryKt")

package app.gallery5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.photo.PhotoDomainModel
import coil3.compose.AsyncImage
import modifiers.baseImageModifier
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppSpacing

// Content padding applied to the photo grid.
val LocalPhotoGridContentPadding = compositionLocalOf { PaddingValues() }

@Composable
fun PhotoItem(
    photo: PhotoDomainModel,
    onClick: (PhotoDomainModel) -> Unit,
    onLongClick: (PhotoDomainModel) -> Unit,
    overlayColor: Color = LocalAppColors.current.accent.copy(alpha = 0.5f)
) {
    // The Box stacks its children in order, so the badges declared after the image are drawn over
    // it.
    Box {
        AsyncImage(
            model = photo.uri,
            contentDescription = null,
            modifier = baseImageModifier()
                .combinedClickable(
                    onLongClick = {
                        onLongClick(photo)
                    },
                    onClick = {
                        onClick(photo)
                    }
                )
                .drawWithContent {
                    // The photo is drawn first and the rect after it, so the selection tint covers
                    // the image; swapping the two would hide the tint under the photo.
                    drawContent()
                    if (photo.isSelected) {
                        // drawRect with no size or offset fills the whole drawing area, so the
                        // overlay tints the entire square.
                        drawRect(overlayColor)
                    }
                }
                .aspectRatio(1f),
            contentScale = ContentScale.Crop
        )
        if (photo.isFavorite) {
            // The order of the modifiers matters. The first padding keeps the badge away from the
            // cell edge. Size sets 24dp for the circle, including its inner padding. The
            // background paints the circle, and the last padding shrinks the icon inside that
            // circle.
            Image(
                imageVector = Icons.Filled.Favorite,
                contentDescription = null,
                modifier = Modifier
                    .padding(LocalAppSpacing.current.medium)
                    .size(24.dp)
                    .background(LocalAppColors.current.iconContainer, LocalAppShapes.current.circle)
                    .padding(LocalAppSpacing.current.small)
                    .align(Alignment.BottomStart),
                colorFilter = ColorFilter.tint(LocalAppColors.current.onIconContainer)
            )
        }
        // The check badge sits at the bottom end and the favorite badge at the bottom start, so a
        // selected favorite shows both without overlap.
        if (photo.isSelected) {
            Image(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier
                    .padding(LocalAppSpacing.current.medium)
                    .size(24.dp)
                    .background(LocalAppColors.current.iconContainer, LocalAppShapes.current.circle)
                    .padding(LocalAppSpacing.current.small)
                    .align(Alignment.BottomEnd),
                colorFilter = ColorFilter.tint(LocalAppColors.current.onIconContainer)
            )
        }
    }
}

/**
 * PhotoItem in the form its Java callers call it (its restart DelegatedLambda, app.ui.lambda.ListItemLambda), with the
 * composer in hand: overlayColor is the Color's packed value (0 is Transparent).
 */
@JvmName("PhotoItem")
@Suppress("UNCHECKED_CAST")
fun PhotoItemWithComposer(
    photo: PhotoDomainModel, onClick: (PhotoDomainModel) -> Unit, onLongClick: (PhotoDomainModel) -> Unit,
    overlayColor: Long, composer: Composer, changed: Int,
) {
    // The packed Long is turned back into a Color through its unsigned bits, and the wrapped call
    // passes the overlay on to the composable PhotoItem.
    val content: @Composable () -> Unit = { PhotoItem(photo, onClick, onLongClick, Color(overlayColor.toULong())) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
fun PhotoGridPlaceholder() {
    // Same three fixed columns and extra-small spacing as PhotoGrid, but it fills its parent and
    // does not read the grid content padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.extraSmall),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.extraSmall)
    ) {
        photoPlaceholderItems()
    }
}

@Composable
fun PhotoGrid(
    modifier: Modifier,
    photos: List<PhotoDomainModel>,
    header: @Composable () -> Unit = {},
    onPhotoClick: (
        PhotoDomainModel
    ) -> Unit,
    onPhotoLongClick: (PhotoDomainModel) -> Unit
) {
    // Content padding comes from the composition local, so a caller changes it by providing
    // LocalPhotoGridContentPadding. The default PaddingValues() adds no padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = LocalPhotoGridContentPadding.current,
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.extraSmall),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.extraSmall)
    ) {
        // The header is always emitted, even as the default empty lambda. It spans the full row,
        // above the photos.
        item(span = { GridItemSpan(maxLineSpan) }) {
            header()
        }
        // No key is passed, so cells are tracked by their position; inserting or removing a photo
        // shifts which photo each cell shows.
        items(photos) { photo ->
            PhotoItem(photo, onClick = onPhotoClick, onLongClick = onPhotoLongClick)
        }
    }
}
