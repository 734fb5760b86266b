/*
 * Builds the mini gallery's Compose panels from caller-supplied state. `RenviLiaContent` stacks a
 * header, a three-column grid and a remove bar inside a fixed-height box. The grid starts with an
 * add-photos tile, followed by one `ImageItem` per image. The caller owns the image list and the
 * remove-mode flag and gets every user action back through callbacks; the only local state is the
 * expanded flag behind the header toggle. `EmptyState` reuses the same header without the expand
 * button and adds a prompt whose button asks the caller to add photos.
 */
package app.renvilia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarera.pelredor.cvs.R
import ui.image.ImageUiModel
import modifiers.noRippleClickable

/**
 * Square tappable tile. Clipping comes before the background so the fill gets the 16dp rounded
 * corners, and `aspectRatio(1f)` after `fillMaxWidth` makes the height equal to the cell width.
 */
@Composable
fun AddPhotosPlaceholder(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFE9EEF2))
            .fillMaxWidth()
            .aspectRatio(1f)
            .noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon takes 60% of the tile in both directions and is then inset a further 8dp inside
        // that area.
        Image(
            painter = painterResource(id = R.drawable.ic_mini_gallery_placeholder_24dp),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.6f).padding(8.dp)
        )
        Text(
            text = stringResource(id = R.string.mini_gallery_add_photos),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.inter)),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                color = Color(0xFF2F4456),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Renders one grid cell whose badges depend on the mode. In selectable mode it shows the removal
 * ring or checkmark; otherwise it shows the top-end checkmark only when `isSelected` is set.
 * Independently, `isCurrentSelected` adds a blue 4dp border. The opt-in is required because
 * `combinedClickable` is experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageItem(
    image: ImageUiModel,
    isSelectable: Boolean,
    modifier: Modifier,
    onImageClicked: (ImageUiModel) -> Unit,
    onImageLongClicked: (ImageUiModel) -> Unit
) {
    // Animates toward 4dp only when the tile is selectable and flagged for removal; outside remove
    // mode it stays at 0dp whatever the flag says.
    val padding by animateDpAsState(
        targetValue = if (isSelectable && image.isRemoveSelected == true) 4.dp else 0.dp
    )
    // The padding comes after `combinedClickable`, so taps and long presses still cover the whole
    // tile while the content shrinks. The same value is applied again on the inner box, so at 4dp
    // the image sits 8dp in from each edge.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .background(Color(0xFFF5F5F5))
            .aspectRatio(1f)
            .combinedClickable(
                onClick = { onImageClicked(image) },
                onLongClick = { onImageLongClicked(image) }
            )
            .padding(padding)
    ) {
        // The inner box supplies the `BoxScope` that the checkmark composables use to align to the
        // corners.
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            AsyncImage(
                model = image.imageUriString,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (image.isCurrentSelected) {
                            // The border is applied before the clip in the chain, so it is drawn
                            // outside the clip using the same 12dp corner shape.
                            Modifier.border(4.dp, Color(0xFF24CDFF), RoundedCornerShape(12.dp))
                        } else {
                            // An empty `Modifier` leaves the chain unchanged for images that are
                            // not the current one.
                            Modifier
                        }
                    )
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
            // Guarded by `!isSelectable`, so this badge and the removal ring never appear
            // together.
            if (image.isSelected && !isSelectable) {
                CheckmarkIcon()
            }
            // Every tile gets a ring or checkmark in remove mode, which shows the user that each
            // one can be toggled.
            if (isSelectable) {
                SelectionCheckmark(isRemoveSelected = image.isRemoveSelected)
            }
        }
    }
}

/**
 * Both branches share alignment, size, padding and border, so toggling removal only swaps a filled
 * checkmark for an empty ring in the same place. The padding comes before the border, so the ring
 * is 30 − 2×4 = 22dp across.
 */
@Composable
fun BoxScope.SelectionCheckmark(isRemoveSelected: Boolean) {
    if (isRemoveSelected) {
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark_circle_blue_24dp),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(30.dp)
                .padding(4.dp)
                .border(2.dp, Color(0xFFE9EEF2), CircleShape)
        )
    } else {
        // Empty circle while the image is not marked for removal
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(30.dp)
                .padding(4.dp)
                .border(2.dp, Color(0xFFE9EEF2), CircleShape)
        )
    }
}

/**
 * Sits in the top-end corner, opposite the removal ring. It is 32dp with 2dp padding, leaving a
 * 28dp icon.
 */
@Composable
fun BoxScope.CheckmarkIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_mini_gallery_chechmark_24dp),
        contentDescription = null,
        modifier = Modifier.align(Alignment.TopEnd).size(32.dp).padding(2.dp)
    )
}

/**
 * `height` is taken in dp and applied to the outer box. A null `images` list is treated as empty
 * everywhere below.
 */
@Composable
fun RenviLiaContent(
    height: Int,
    isRemoveMode: Boolean,
    onImageClicked: (ImageUiModel) -> Unit,
    onImageRemoveClicked: (ImageUiModel) -> Unit,
    onLongClicked: (ImageUiModel) -> Unit,
    onImagesRemoveClicked: () -> Unit,
    onCancelRemoveClicked: () -> Unit,
    onOpenPhotoPickerClicked: () -> Unit,
    images: List<ImageUiModel>?,
    onExpandClicked: () -> Unit,
    onClosedClicked: () -> Unit
) {
    // Uses `remember` rather than `rememberSaveable`, so the flag survives recomposition but not a
    // configuration change. The caller is only told that a toggle happened, not the new value.
    val expanded = remember { mutableStateOf(false) }
    // The navigation-bar inset is applied as bottom padding inside the fixed height, so the usable
    // area is `height` minus that inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // `title` is omitted here, so the header falls back to its default string resource.
            RenviLiaHeader(
                closePainter = painterResource(id = R.drawable.ic_mini_gallery_close_24dp),
                expandPainter = painterResource(id = R.drawable.ic_mini_gallery_expand_24dp),
                reducePainter = painterResource(id = R.drawable.ic_mini_gallery_reduce_24dp),
                isExpanded = expanded.value,
                showExpandButton = true,
                onCloseClick = { onClosedClicked() },
                onExpandClick = {
                    expanded.value = !expanded.value
                    onExpandClicked()
                }
            )
            // `weight(1f)` gives the grid whatever height the header and remove bar leave free.
            // Padding before background keeps the surface colour inside the 16dp margin.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .weight(1f)
                    .background(colorResource(id = R.color.surface)),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The placeholder is always the first cell, so the grid is never empty even with
                // no images. Image i therefore lands in cell i+1.
                item {
                    AddPhotosPlaceholder(onClick = onOpenPhotoPickerClicked)
                }
                // Taps are routed by mode: in remove mode they go to `onImageRemoveClicked`,
                // otherwise to `onImageClicked`. Long presses always go to `onLongClicked`,
                // whatever the mode.
                items(images.orEmpty()) { image ->
                    ImageItem(
                        image = image,
                        isSelectable = isRemoveMode,
                        modifier = Modifier,
                        onImageClicked = {
                            if (isRemoveMode) onImageRemoveClicked(it) else onImageClicked(it)
                        },
                        onImageLongClicked = { onLongClicked(it) }
                    )
                }
            }
            // Remove bar is only shown while images are being selected for removal
            AnimatedVisibility(visible = isRemoveMode) {
                // The count is recomputed from the flags on each recomposition. For example, five
                // images with two flagged give a count of 2.
                RemovePhotosButtons(
                    count = images.orEmpty().count { it.isRemoveSelected },
                    onCancelRemoveClicked = onCancelRemoveClicked,
                    onImagesRemoveClicked = onImagesRemoveClicked,
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * Cancel and confirm bar for removal, with a hint line below. `count` drives the plural form and
 * is also the format argument, so the label can show the number.
 */
@Composable
fun RemovePhotosButtons(
    count: Int,
    onCancelRemoveClicked: () -> Unit,
    onImagesRemoveClicked: () -> Unit,
    modifier: Modifier
) {
    // The trailing `count` is the vararg format argument, separate from the named quantity used to
    // pick the plural form.
    val title = pluralStringResource(
        id = R.plurals.mini_gallery_remove_photos_remove,
        count = count,
        count
    )
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights of 2f and 3f split the row 2:3, so Cancel gets 40% of the width and the remove
        // button 60%.
        Row {
            Button(
                onClick = { onCancelRemoveClicked() },
                modifier = Modifier.weight(2f).padding(horizontal = 2.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF8F8F8))
            ) {
                // Uses the platform's own cancel string rather than an app resource.
                Text(
                    text = stringResource(id = android.R.string.cancel),
                    color = Color(0xFF2F4456)
                )
            }
            Button(
                onClick = { onImagesRemoveClicked() },
                modifier = Modifier.weight(3f).padding(horizontal = 2.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2F4456))
            ) {
                Text(text = title)
            }
        }
        // Hint text shown under the buttons, in smaller grey type.
        Text(
            text = stringResource(id = R.string.mini_gallery_remove_photos),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.inter)),
                fontSize = 12.sp,
                color = Color(0xFF6D7C88),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * The title default is resolved from resources when the composable runs. The box overlays a
 * centred title on a row holding the expand toggle at the start and the close button at the end.
 */
@Composable
fun RenviLiaHeader(
    title: String = stringResource(id = R.string.mini_gallery_title),
    closePainter: Painter,
    expandPainter: Painter,
    reducePainter: Painter,
    isExpanded: Boolean,
    showExpandButton: Boolean,
    onCloseClick: () -> Unit,
    onExpandClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showExpandButton) {
                // `onExpandClick` may be null, in which case tapping does nothing. The icon shows
                // the reduce painter when expanded and the expand painter otherwise.
                Button(
                    onClick = { onExpandClick?.invoke() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                ) {
                    Image(
                        painter = if (isExpanded) reducePainter else expandPainter,
                        contentDescription = null
                    )
                }
            } else {
                // Holds the start slot so that `SpaceBetween` still pushes the close button to the
                // far end when the expand button is hidden.
                Spacer(modifier = Modifier.size(18.dp))
            }
            Button(
                onClick = { onCloseClick() },
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                Image(
                    painter = closePainter,
                    contentDescription = null
                )
            }
        }
        // Declared after the row, so the title is centred by the box and drawn on top of the
        // buttons.
        Text(
            text = title,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.inter)),
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp,
                color = Color(0xFF2F4456),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Placeholder panel for when there are no photos. It is fixed to `height` dp minus the
 * navigation-bar inset, the same as the main content.
 */
@Composable
fun EmptyState(
    height: Int,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = modifier
            .height(height.dp)
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No expand handler is passed; with `showExpandButton` false the null default is never
        // reached.
        RenviLiaHeader(
            closePainter = painterResource(id = R.drawable.ic_mini_gallery_close_24dp),
            expandPainter = painterResource(id = R.drawable.ic_mini_gallery_expand_24dp),
            reducePainter = painterResource(id = R.drawable.ic_mini_gallery_reduce_24dp),
            isExpanded = false,
            showExpandButton = false,
            onCloseClick = { onDismiss() }
        )
        // The first padding acts as an outer margin around the grey card, and the padding after
        // the background becomes inner spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(16.dp))
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_mini_gallery_empty_screen_24dp),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.mini_gallery_empty_state_content_title),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.inter)),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    color = Color(0xFF2F4456),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.mini_gallery_empty_state_content_description),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.inter)),
                    fontSize = 16.sp,
                    color = Color(0xFF6D7C88),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // `onButtonClick` is passed straight through, and the button is labelled with the same
            // add-photos string as the grid placeholder.
            Button(
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2F4456))
            ) {
                Text(text = stringResource(id = R.string.mini_gallery_add_photos))
            }
        }
    }
}
