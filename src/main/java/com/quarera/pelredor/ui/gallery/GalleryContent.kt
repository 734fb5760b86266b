/*
 * The gallery tab's Compose UI: a NavHost with the gallery, album details and memory details
 * destinations stacked above a product selector bar. GalleryScreen reads the fragment's
 * galleryState and picks the loading, permission, empty or tab-selector screen, sending taps back
 * through fragment.onEvent, which stores them and publishes a new state. Each photo grid marks
 * selection with a set of imageUriString values: PhotosTab builds it from the gallery repository's
 * selected flow, and the details screens build it from each image's isSelected flag.
 */
package com.quarera.pelredor.ui.gallery

import app.gallery3.PermissionsTapDispatcher
import albums.AlbumsScreen
import albums.AlbumsViewModel
import albums.OpenAlbumDetails
import albums.OpenCamera
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import app.gallery5.PhotoGridPlaceholder
import app.gallery5.PhotoItem
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.analytics.AnalyticsTracker
import app.flags.GalleryCameraAction
import app.navigation2.NavBarDestinationListener
import app.gallery.albumdetails.AlbumPhotoEventHandler
import app.gallery3.GalleryEventDispatcher
import app.gallery3.GalleryTab
import app.gallery4.GalleryMemoryDomainModel
import app.photo.PhotoDomainModel
import app.sidesheet.AppTheme
import coil.compose.AsyncImage
import components.TrackNavigation
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gallery.navigation.GalleryScreens
import com.quarera.pelredor.features.gallery.screens.GalleryAction
import com.quarera.pelredor.features.gallery.screens.GalleryEvent
import com.quarera.pelredor.features.gallery.screens.GalleryState
import com.quarera.pelredor.features.gallery.screens.memorydetails.DismissEvent
import com.quarera.pelredor.features.gallery.screens.memorydetails.SelectAllOrDeselectAll
import com.quarera.pelredor.features.gallery.screens.memorydetails.Success
import kotlinx.coroutines.launch
import memorydetails.MemoryDetailsEventHandler
import memorydetails.MemoryDetailsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import photoselection.PhotoSelectionArgs
import photoselection.PhotoSelectionViewModel

/** The gallery tab's content: its three destinations over the product selector of the selected photos. */
@Composable
fun GalleryContent(fragment: TabGalleryFragment) {
    // Remembered, so the same controller serves the NavHost and every navigate call across
    // recompositions.
    val navController = rememberNavController()
    // Each destination's screen entry goes to the app's tracker (NavBarDestinationListener kind 0).
    val tracker: AnalyticsTracker = koinInject()
    // Keyed on the controller: the listener is added once per controller and removed on dispose,
    // so a discarded controller keeps no listener.
    DisposableEffect(navController) {
        val listener = NavBarDestinationListener(tracker, 0)
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    // And to the session monitoring while the gallery is resumed.
    TrackNavigation(navController)
    // Resolved from the composition's ViewModelStoreOwner, so recompositions reuse one instance
    // instead of making a new one with fresh PhotoSelectionArgs.
    val selectionViewModel: PhotoSelectionViewModel = koinViewModel { parametersOf(PhotoSelectionArgs()) }
    // The NavHost's weight(1f) gives it the height left over, so the product selector stays at the
    // bottom at its own height.
    Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        // The destinations are GalleryScreens' routes (their serializers give the arguments).
        NavHost(navController, startDestination = GalleryScreens.Gallery, modifier = Modifier.weight(1f)) {
            composable<GalleryScreens.Gallery> { GalleryScreen(fragment, navController) }
            // toRoute decodes the typed route, giving back the albumId that
            // navigate(GalleryScreens.AlbumDetails(id)) put in.
            composable<GalleryScreens.AlbumDetails> { entry ->
                AlbumDetailsScreen(entry.toRoute<GalleryScreens.AlbumDetails>().albumId, navController)
            }
            composable<GalleryScreens.MemoryDetails> { entry ->
                MemoryDetailsScreen(entry.toRoute<GalleryScreens.MemoryDetails>().memoryId, navController)
            }
        }
        // Drawn under every destination; it draws nothing until a photo is selected.
        ProductSelector(selectionViewModel)
    }
}

@Composable
private fun GalleryScreen(fragment: TabGalleryFragment, navController: NavHostController) {
    // Each new state recomposes this screen.
    val state by fragment.galleryState.collectAsState()
    // The delegated state is copied to a local, so that the is-checks below smart-cast it.
    when (val current = state) {
        // The states draw through the first commit's screens (app.gallery5.GalleryScreensKt, compiled-code calls).
        GalleryState.Loading -> app.gallery5.GalleryLoadingScreen(Modifier, currentComposer, 0)
        // Change permissions sends its event and opens the app's system settings (app.gallery3.PermissionsTapDispatcher).
        is GalleryState.MediaPermissionDenied -> app.gallery5.PermissionRequiredState(current.canRequestSystemPermission, {
            // While the system prompt can still be shown, the tap asks for the permission again.
            if (current.canRequestSystemPermission) fragment.onEvent(GalleryEvent.RequestMediaPermission)
            else PermissionsTapDispatcher(fragment::onEvent, fragment.requireContext(), 0).invoke()
        }, currentComposer, 0)
        // Two actions: the first sends an event through GalleryEventDispatcher with kind 1, and
        // the second goes through PermissionsTapDispatcher with kind 0, as the denied state's tap
        // does.
        GalleryState.NoPhotosSelected -> app.gallery5.EmptyGalleryState(
            { GalleryEventDispatcher(fragment::onEvent, 1).invoke() },
            { PermissionsTapDispatcher(fragment::onEvent, fragment.requireContext(), 0).invoke() }, currentComposer, 0,
        )
        is GalleryState.GalleryTabSelector -> Column(Modifier.fillMaxSize()) {
            // Shown only under partial access; its add action opens the media picker through
            // AddPhotosTapped, and its second action uses PermissionsTapDispatcher with kind 1.
            if (current.hasLimitedPhotosAccess) app.gallery5.LimitedAccessBanner(
                { fragment.onEvent(GalleryEvent.AddPhotosTapped) }, { PermissionsTapDispatcher(fragment::onEvent, fragment.requireContext(), 1).invoke() },
                true, currentComposer, 0,
            )
            // The row keeps no local selection: SelectTab makes the fragment store the tab and
            // publish a new state, which moves the highlight and switches the content below.
            app.gallery5.GalleryTabRow(current.selectedTab, { fragment.onEvent(GalleryEvent.SelectTab(it)) }, currentComposer, 0)
            when (current.selectedTab) {
                GalleryTab.Photos -> PhotosTab(fragment)
                // The album's open is tracked before the navigation starts.
                GalleryTab.Albums -> AlbumsScreen { action ->
                    when (action) {
                        is OpenAlbumDetails -> {
                            fragment.analytics().trackAndReturn(GalleryAction.OpenAlbumDetails(action.albumName, action.albumId))
                            navController.navigate(GalleryScreens.AlbumDetails(action.albumId))
                        }
                        // GalleryCameraAction takes the fragment, which it calls back through
                        // analytics and prepareCamera.
                        OpenCamera -> GalleryCameraAction(fragment).invoke()
                    }
                }
                // Tracked with the memory's title and id, then opened by id.
                GalleryTab.Memories -> MemoriesTab(current.memories, current.isMemoriesAnalyzing) { memory ->
                    fragment.analytics().trackAndReturn(GalleryAction.OpenMemoryDetails(memory.memoryTitle, memory.id))
                    navController.navigate(GalleryScreens.MemoryDetails(memory.id))
                }
            }
        }
    }
}

@Composable
private fun PhotosTab(fragment: TabGalleryFragment) {
    // The photos of the last MediaStore query, as the fragment publishes them.
    val photos by fragment.photos.collectAsState()
    val selection = fragment.galleryRepository().repository
    val selected by selection.selected.collectAsState()
    // Recomputed only when the selection changes, so every tile checks its URI against a set
    // instead of scanning the list.
    val chosen = remember(selected) { selected.map { it.imageUriString }.toSet() }
    // An empty query shows the message whose button starts the camera.
    if (photos.isEmpty()) {
        Message(R.string.gallery_empty_state_title, R.string.gallery_empty_state_explanation, R.string.gallery_empty_state_open_camera) {
            GalleryCameraAction(fragment).invoke()
        }
    } else {
        // A long press shows the photo full screen (the Photos state's fullscreenImage); its Select selects it and closes it.
        var fullscreen by remember { mutableStateOf<PhotoDomainModel?>(null) }
        // Toggles by id with the photo's size and the source "userLibrary"; the repository's
        // selected flow then recomputes chosen.
        val toggle: (PhotoDomainModel) -> Unit = { selection.togglePhoto(it.id, it.height, it.width, "userLibrary") }
        Box(Modifier.fillMaxSize()) {
            // The long press stores the photo; the tap toggles it through the grid.
            PhotoGrid(photos, chosen, toggle) { fullscreen = it }
            fullscreen?.let { photo ->
                val shown = photo.copy(isSelected = photo.imageUriString in chosen)
                // Select toggles and closes, and dismiss only closes.
                app.gallery5.PhotoItem(shown, { toggle(it); fullscreen = null }, { fullscreen = null }, currentComposer, 0)
            }
        }
    }
}

@Composable
private fun AlbumDetailsScreen(albumId: String, navController: NavHostController) {
    val viewModel: AlbumsViewModel = koinViewModel()
    // Remembered per albumId, so recomposition reuses the flow instead of querying again; null
    // until it first emits.
    val details by remember(albumId) { viewModel.albumDetails(albumId) }.collectAsState(initial = null)
    // Nothing is drawn before the first emission.
    val state = details ?: return
    // The isNotEmpty check keeps an empty album from counting as all selected, since all on an
    // empty list is true.
    val allSelected = state.images.isNotEmpty() && state.images.all { it.isSelected }
    Column(Modifier.fillMaxSize()) {
        // The view model decides whether to select or deselect; only the albumId is passed.
        DetailsTopBar(state.album.name, allSelected, { navController.popBackStack() }) {
            viewModel.selectAllOrDeselectAll(albumId)
        }
        // A long press opens the photo full screen; its Select selects it and closes it (the handler's kind 0).
        Box(Modifier.fillMaxSize()) {
            // Tap and long press go to the handler with kinds 1 and 2, and the set comes from the
            // images' own flags.
            PhotoGrid(state.images, state.images.filter { it.isSelected }.map { it.imageUriString }.toSet(),
                AlbumPhotoEventHandler(viewModel::onEvent, state, 1), AlbumPhotoEventHandler(viewModel::onEvent, state, 2))
            // The fullscreen photo lives in the view model's state, so it is cleared through
            // showFullscreen(null).
            state.fullscreenPhoto?.let { photo ->
                app.gallery5.PhotoItem(photo, AlbumPhotoEventHandler(viewModel::onEvent, state, 0), { viewModel.showFullscreen(null) }, currentComposer, 0)
            }
        }
    }
}

@Composable
private fun MemoryDetailsScreen(memoryId: Int, navController: NavHostController) {
    // The memory id is passed as the view model's parameter.
    val viewModel: MemoryDetailsViewModel = koinViewModel { parametersOf(memoryId) }
    val state by viewModel.state.collectAsState()
    // Any state other than Success draws nothing.
    val success = state as? Success ?: return
    val allSelected = success.images.isNotEmpty() && success.images.all { it.isSelected }
    Column(Modifier.fillMaxSize()) {
        DetailsTopBar(success.memory.memoryTitle, allSelected, { navController.popBackStack() }) {
            // The event carries the target: with 3 of 5 images selected allSelected is false and
            // it asks to select all 5, and with all 5 selected it asks to deselect them.
            viewModel.onEvent(SelectAllOrDeselectAll(success.memory.memoryTitle, !allSelected, success.imagesCount))
        }
        Box(Modifier.fillMaxSize()) {
            PhotoGrid(success.images, success.images.filter { it.isSelected }.map { it.imageUriString }.toSet(),
                MemoryDetailsEventHandler(viewModel::onEvent, success, 1), MemoryDetailsEventHandler(viewModel::onEvent, success, 2))
            success.fullscreenPhoto?.let { photo ->
                app.gallery5.PhotoItem(photo, MemoryDetailsEventHandler(viewModel::onEvent, success, 0), { viewModel.onEvent(DismissEvent) }, currentComposer, 0)
            }
        }
    }
}

/** The photos in three columns; a tap selects or deselects one (a long press: onLongClick), a check marks the selected ones. */
@Composable
private fun PhotoGrid(
    photos: List<PhotoDomainModel>, selected: Set<String>, onToggle: (PhotoDomainModel) -> Unit,
    onLongClick: (PhotoDomainModel) -> Unit = onToggle,
) {
    // Three fixed columns, with the same theme spacing around and between the tiles.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(AppTheme.spacing.gridSpacing),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.gridSpacing),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.gridSpacing),
    ) {
        // Keyed by URI, so a tile keeps its state when the list changes; Compose requires the keys
        // to be unique, so URIs must not repeat.
        items(photos, key = { it.imageUriString }) { photo ->
            val isSelected = photo.imageUriString in selected
            // The first commit's tile (app.gallery5.PhotoItem: the photo, its selection tint and check); the box names
            // it for accessibility and takes the tap where the tile's own click does not reach.
            Box(
                Modifier
                    .semantics {
                        // Screen readers get the file's display name and its selected state.
                        contentDescription = photo.displayName
                        this.selected = isSelected
                    }
                    .clickable { onToggle(photo) }
            ) {
                // The tile gets a copy whose flag follows the set, so it agrees with the caller's
                // selection even if the model's own flag does not.
                PhotoItem(photo.copy(isSelected = isSelected), onClick = onToggle, onLongClick = onLongClick)
            }
        }
    }
}

@Composable
private fun MemoriesTab(memories: List<GalleryMemoryDomainModel>, isAnalyzing: Boolean, onOpen: (GalleryMemoryDomainModel) -> Unit) {
    // With no memories, a spinner shows while the analysis runs, else the empty message.
    if (memories.isEmpty()) {
        Box(Modifier.fillMaxSize().padding(AppTheme.spacing.large), contentAlignment = Alignment.Center) {
            if (isAnalyzing) CircularProgressIndicator()
            else Text(stringResource(R.string.gallery_memories_empty), textAlign = TextAlign.Center, color = AppTheme.colors.textSecondary)
        }
        return
    }
    LazyColumn(
        contentPadding = PaddingValues(AppTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m),
    ) {
        // Keyed by memory id.
        items(memories, key = { it.id }) { memory ->
            Row(
                Modifier.fillMaxWidth().clip(AppTheme.shapes.card).background(AppTheme.colors.surface).clickable { onOpen(memory) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The first photo is the cover; the model is null when the memory has no photos.
                AsyncImage(
                    model = memory.photos.firstOrNull()?.uri,
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.spacing.huge * 2).clip(AppTheme.shapes.card),
                    contentScale = ContentScale.Crop,
                )
                Column(Modifier.padding(AppTheme.spacing.m)) {
                    Text(memory.memoryTitle, style = AppTheme.typography.titleMedium)
                    // The count is shown as a bare number.
                    Text("${memory.photos.size}", color = AppTheme.colors.textSecondary)
                }
            }
        }
    }
}

/**
 * Passes the arguments to the shared top bar in its own order: the back action comes before the
 * select-all action and the flag.
 */
@Composable
private fun DetailsTopBar(title: String, allSelected: Boolean, onBack: () -> Unit, onSelectAllOrDeselectAll: () -> Unit) =
    app.gallery5.GallerySelectionTopBar(title, onBack, onSelectAllOrDeselectAll, allSelected, currentComposer, 0)

/** The print sizes for the selected photos and the button that adds them to the cart; hidden without a selection. */
@Composable
private fun ProductSelector(viewModel: PhotoSelectionViewModel) {
    // Returns early, drawing nothing, while the state is null or no photo is selected.
    val state by viewModel.state.collectAsState()
    val current = state ?: return
    if (current.photosCount == 0) return
    // The scope belongs to the composition, so an add still running is cancelled when the selector
    // leaves it.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().background(AppTheme.colors.surface).padding(AppTheme.spacing.m)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.sm)) {
            // A chip is selected when its id equals the state's selectedProductId; a tap only
            // tells the view model.
            items(current.products, key = { it.id }) { product ->
                FilterChip(
                    selected = product.id == current.selectedProductId,
                    onClick = { viewModel.selectProduct(product.id) },
                    label = { Text(product.label.shortName) },
                )
            }
        }
        Button(onClick = { scope.launch { viewModel.addToCart() } }, modifier = Modifier.fillMaxWidth()) {
            // The string is formatted with the selected count.
            Text(stringResource(R.string.gallery_product_selector_add_to_cart, current.photosCount))
        }
    }
}

@Composable
private fun Message(titleRes: Int, explanationRes: Int, buttonRes: Int, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(AppTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(titleRes), style = AppTheme.typography.title, textAlign = TextAlign.Center)
        Text(stringResource(explanationRes), color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center)
        Button(onClick = onClick) { Text(stringResource(buttonRes)) }
    }
}
