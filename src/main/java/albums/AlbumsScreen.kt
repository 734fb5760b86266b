/*
 * Renders the gallery albums screen by reading the view model's state flow. It shows a placeholder
 * grid while loading, an empty-state view whose button sends OpenCamera, or a three-column grid of
 * album tiles. Each tile shows a square thumbnail with optional cart and selected-count badges,
 * and sends OpenAlbumDetails when tapped. All user intents leave through the single onAction
 * callback, and the repository and view model default to Koin injection.
 */
package albums

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gallery.screens.albums.AlbumsState
import gallery.AlbumDomainModel
import app.ui3.LocalDimensions
import app.sidesheet.AppTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.gallery2.GalleryRepository
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarera.pelredor.features.gallery.screens.albums.Success

@Composable
fun AlbumsScreen(
    modifier: Modifier = Modifier,
    galleryRepository: GalleryRepository = koinInject(),
    viewModel: AlbumsViewModel = koinViewModel(),
    onAction: (AlbumAction) -> Unit
) {
    // Hands OnResume a lambda that calls refresh on the injected repository; the screen never
    // reads repository data itself, only the view model's state below.
    OnResume { galleryRepository.refresh() }
    // Collection pauses while the lifecycle is below STARTED, so state updates arriving in the
    // background cause no recomposition.
    val albumsState by viewModel.state.collectAsStateWithLifecycle()

    // Binding the delegated value to a local lets the Success branch smart-cast; a property read
    // through a delegate cannot be smart-cast.
    when (val state = albumsState) {
        AlbumsState.Loading -> AlbumsLoading()
        AlbumsState.Empty -> LocalAlbumProviderEmpty(
            R.drawable.ic_empty_gallery_24dp,
            R.string.gallery_empty_state_title,
            R.string.gallery_empty_state_explanation,
            R.string.gallery_empty_state_open_camera
        ) { onAction(OpenCamera) }
        is Success -> AlbumsList(modifier, state, onAction)
    }
}

@Composable
fun AlbumsList(
    modifier: Modifier,
    albumsState: Success,
    onAction: (AlbumAction) -> Unit
) {
    // The same gridSpacing serves as side padding and as the gaps between cells, so outer margins
    // match inner gaps; AlbumsLoading repeats these settings so placeholders line up with real
    // tiles.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = LocalDimensions.current.gridSpacing),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.gridSpacing),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.gridSpacing)
    ) {
        // An (AlbumAction) -> Unit is accepted where (OpenAlbumDetails) -> Unit is expected
        // because function parameters are contravariant and OpenAlbumDetails extends AlbumAction.
        items(albumsState.albums) { album ->
            AlbumDetailsItem(album = album, onClick = onAction)
        }
    }
}

@Composable
fun AlbumDetailsItem(
    album: AlbumDomainModel,
    onClick: (OpenAlbumDetails) -> Unit
) {
    val nbOfSelectedImages = album.nbOfSelectedImages

    Column {
        Box {
            // aspectRatio(1f) makes the height equal to the column width, and Crop fills that
            // square without letterboxing; a tap sends the album's name and id.
            AsyncImage(
                model = album.thumbnailUrl,
                contentDescription = null,
                modifier = defaultItemModifier()
                    .clickable { onClick(OpenAlbumDetails(album.name, album.id)) }
                    .clip(AppTheme.shapes.small)
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop
            )

            // Cart indicator
            if (album.containsPhotosInCart) {
                // Outer padding insets the badge from the corner, background paints the circle,
                // and inner padding keeps the icon off its edge; align is Box parent data, so its
                // place in the chain does not move the badge.
                Image(
                    imageVector = Icons.Filled.ShoppingCart,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(AppTheme.spacing.m)
                        .size(24.dp)
                        .background(AppTheme.colors.surface, AppTheme.shapes.circle)
                        .padding(AppTheme.spacing.xs)
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(AppTheme.colors.onSurface)
                )
            }

            // Badge appears only for positive counts: 3 renders as "3" beside a photo icon at the
            // bottom-right, while 0 hides it.
            if (nbOfSelectedImages > 0) {
                Row(
                    modifier = Modifier
                        .padding(AppTheme.spacing.m)
                        .background(AppTheme.colors.surface, AppTheme.shapes.circle)
                        .padding(AppTheme.spacing.xs)
                        .align(Alignment.BottomEnd),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxs),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "$nbOfSelectedImages",
                        color = AppTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = AppTheme.typography.labelSmall
                    )
                    Image(
                        imageVector = Icons.Filled.Photo,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.onSurface)
                    )
                }
            }
        }

        Text(text = album.name, fontWeight = FontWeight.Bold)
        // Total image count as a bare number, unlike the badge above, which counts only selected
        // images.
        Text(text = "${album.nbOfImages}", color = AppTheme.colors.textSecondary)
    }
}

@Composable
fun AlbumsLoading() {
    // Uses fillMaxWidth instead of the caller's modifier; cells come from albumPlaceholderItems.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = LocalDimensions.current.gridSpacing),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.gridSpacing),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.gridSpacing)
    ) {
        albumPlaceholderItems()
    }
}
