package app.renvilia

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.cart3.CartManager
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome
import app.flow7.ProgressState
import app.gallery2.GalleryRepository
import app.photo.PhotoDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.image.ImageUiModel

/**
 * The designer's photo sheet (RenviLia): the device's photos as [ImageUiModel]s, the photos already in the design
 * first and marked selected, then the others newest first. [onPhotoSelected] hands the tapped photo to the designer's
 * current slot through [selectedPhoto] (a new pair each time, so the same photo twice is two events); [firstImageEvent]
 * tells the sheet when the list first stops being empty.
 */
class RenviLiaBottomSheetViewModel(
    val imagesManager: GalleryRepository,
    val cartService: CartManager,
    val uiDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    val mutableImagesState = MutableStateFlow<Outcome>(EmptyState(null))
    val imagesState: StateFlow<Outcome> = mutableImagesState

    val firstImageEvent = MutableStateFlow<Pair<Uri?, Long>?>(null)
    var wasEmpty = true

    /** The photo chosen for the designer's slot, with the time it was chosen. */
    val selectedPhoto = MutableStateFlow<Pair<Uri, Long>?>(null)

    init {
        viewModelScope.launch {
            imagesState.collect { ViewModelSyncCoroutine(this@RenviLiaBottomSheetViewModel, 1).run(it) }
        }
    }

    /**
     * Lists the gallery's photos with [selectedItems] (the design's photo URIs) first and selected, then calls
     * [onLoaded] with whether there is any photo to show.
     */
    suspend fun loadItemsSortedPreselected(selectedItems: List<*>, onLoaded: (Boolean) -> Unit) {
        val preselected = selectedItems.map { it.toString() }
        // The gallery is queried again; its counter moves on when the new result is in.
        val before = imagesManager.imageChangedLiveData.value
        imagesManager.refresh()
        imagesManager.imageChangedLiveData.asFlow().first { it != before }
        val photos = imagesManager.state.photos
        val (inDesign, others) = photos.partition { it.imageUriString in preselected }
        val images = inDesign.sortedBy { preselected.indexOf(it.imageUriString) }.map { it.toUiModel(selected = true) } +
            others.map { it.toUiModel(selected = false) }
        ViewModelSyncCoroutine(this, 0).run(images)
        withContext(uiDispatcher) { onLoaded(images.isNotEmpty()) }
    }

    /** The user tapped [uri] for the designer's slot: it becomes the current photo. */
    fun onPhotoSelected(uri: Uri) {
        selectPhoto(uri)
        selectedPhoto.value = uri to System.currentTimeMillis()
    }

    /** Marks [uri] as the photo of the designer's selected layer (none for null). */
    fun selectPhoto(uri: Uri?) {
        val state = mutableImagesState.value
        val updated = images(state).map { it.copy(isCurrentSelected = uri != null && it.imageUriString == uri.toString()) }
        mutableImagesState.value = when (state) {
            is ProgressState -> ProgressState(state.progress, updated)
            is FailureState -> FailureState(updated, state.throwable)
            is EmptyState -> EmptyState(updated)
            else -> LoadingState(updated)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun images(state: Outcome): List<ImageUiModel> = when (state) {
        is LoadingState -> state.data
        is ProgressState -> state.data
        is FailureState -> state.data
        is EmptyState -> state.data
        else -> null
    } as List<ImageUiModel>? ?: emptyList()

    private fun PhotoDomainModel.toUiModel(selected: Boolean) = ImageUiModel(
        id = id.toString(),
        imageUriString = imageUriString,
        displayName = displayName,
        size = size,
        width = width,
        height = height,
        isSelected = selected,
        isRemoveSelected = false,
        isCurrentSelected = false,
        lastModifiedDate = lastModifiedDate,
    )
}
