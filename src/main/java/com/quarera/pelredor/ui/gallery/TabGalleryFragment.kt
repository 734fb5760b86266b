package com.quarera.pelredor.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics3.AnalyticsEventLogger
import app.cart3.CartManager
import app.gallery.MemoriesRepository
import app.gallery2.GalleryRepository
import app.gallery3.GalleryTab
import app.gallery3.GalleryViewModel
import app.main.MainViewModel
import app.photo.PhotoDomainModel
import base.BaseNavHostActivity
import com.quarera.pelredor.features.gallery.screens.GalleryEvent
import com.quarera.pelredor.features.gallery.screens.GalleryState
import com.quarera.pelredor.ui.main.MainActivity
import gallerystate.GalleryScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.compose.KoinContext
import permission.MediaPermission
import permission.PermissionManager
import photopicker.SelectedImagesObserver
import theme.AppTheme

/**
 * The gallery tab (MainActivity's start destination): the device's photos in the Photos, Albums and Memories tabs,
 * an album's or a memory's photos, and the product selector that adds the selected photos to the cart as prints.
 * Its [GalleryViewModel] holds the screen's [GalleryState]: Loading until the first MediaStore query answers,
 * MediaPermissionDenied without photo access, NoPhotosSelected when a partial access shares no photo, else the tab selector. Photos the
 * system picker returns (MainViewModel.imagesLiveData) are copied into the image cache and selected.
 * [GalleryCameraAction][app.flags.GalleryCameraAction] reports through [analytics] and calls [prepareCamera] before
 * it starts the camera app.
 */
class TabGalleryFragment : Fragment() {

    private val analyticsLogger: AnalyticsEventLogger by inject()
    private val galleryRepository: GalleryRepository by inject()
    private val memoriesRepository: MemoriesRepository by inject()
    private val cartManager: CartManager by inject()

    /** True from the camera's start until the tab is shown again, when the new MediaStore row is there to read. */
    var isCameraOpen = false
        private set

    /** Holds the screen's state (tracked on each change) past the view; made with the activity's permissions. */
    val viewModel: GalleryViewModel by viewModel {
        parametersOf(permissions(), ViewModelProvider(requireActivity())[MainViewModel::class.java])
    }
    val galleryState: StateFlow<GalleryScreenState> get() = viewModel.uiState

    private val mutablePhotos = MutableStateFlow<List<PhotoDomainModel>>(emptyList())

    /** The photos of the last MediaStore query, newest first. */
    val photos: StateFlow<List<PhotoDomainModel>> = mutablePhotos

    private var selectedTab = GalleryTab.Photos
    private var mediaPermission = MediaPermission.DENIED
    private var photosLoaded = false

    lateinit var photoPickerObserver: SelectedImagesObserver

    fun analytics(): AnalyticsEventLogger = analyticsLogger

    fun galleryRepository(): GalleryRepository = galleryRepository

    fun prepareCamera() {
        isCameraOpen = true
    }

    /** The activity's permissions (their launchers are registered there), or a manager that only reads the status. */
    private fun permissions(): PermissionManager =
        (activity as? BaseNavHostActivity)?.permissionsManager ?: get<PermissionManager>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The running Koin, not the one the composition locals met first (Koin can restart in a process).
                KoinContext {
                    AppTheme { GalleryContent(this@TabGalleryFragment) }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoPickerObserver = SelectedImagesObserver(
            requireActivity(),
            galleryRepository,
            cartManager,
            "galleryPhotoPicker",
            "galleryPhotoPicker",
            "gallery",
            lifecycleScope,
            ::onPhotosImported,
        )
        if (activity is MainActivity) {
            ViewModelProvider(requireActivity())[MainViewModel::class.java].imagesLiveData
                .observe(viewLifecycleOwner, photoPickerObserver)
        }
        galleryRepository.imageChangedLiveData.observe(viewLifecycleOwner) { onPhotosLoaded() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { memoriesRepository.memories.collect { updateState() } }
                launch { memoriesRepository.isAnalyzing.collect { updateState() } }
                launch { permissions().mediaEvents.collect { onEvent(GalleryEvent.CheckMediaPermissionState) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isCameraOpen = false
        onEvent(GalleryEvent.CheckMediaPermissionState)
    }

    fun onEvent(event: GalleryEvent) {
        analyticsLogger.trackAndReturn(event)
        when (event) {
            GalleryEvent.CheckMediaPermissionState -> checkMediaPermission(false)
            GalleryEvent.RequestMediaPermission -> checkMediaPermission(true)
            // Tracked above; its tap (PermissionsTapDispatcher) opens the app's settings.
            GalleryEvent.ChangePermissionsTapped -> Unit
            GalleryEvent.AddPhotosTapped -> (activity as? MainActivity)?.launchMediaPicker(true)
            is GalleryEvent.SelectTab -> {
                selectedTab = event.tab
                updateState()
            }
        }
    }

    private fun checkMediaPermission(shouldRequest: Boolean) {
        val request = permissions().checkMediaPermission(shouldRequest)
        mediaPermission = request.status
        if (mediaPermission == MediaPermission.DENIED) {
            // A permanent refusal (no rationale after an answer) leaves only the system settings.
            viewModel.stateHolder.update { GalleryState.MediaPermissionDenied(canRequestSystemPermission = request.showRationale != false) }
        } else {
            galleryRepository.refresh()
            updateState()
        }
    }

    /** A MediaStore query answered: the photos are shown and analysed for memories when they changed. */
    private fun onPhotosLoaded() {
        photosLoaded = true
        val loaded = galleryRepository.state.photos
        val changed = loaded != mutablePhotos.value
        mutablePhotos.value = loaded
        updateState()
        if (changed && loaded.isNotEmpty()) {
            lifecycleScope.launch { memoriesRepository.analyze(loaded) }
        }
    }

    /** The picker's photos are in the image cache (and selected): the gallery is read again on the main thread. */
    private fun onPhotosImported(totalCount: Int, successCount: Int) {
        view?.post { galleryRepository.refresh() }
    }

    private fun updateState() {
        if (mediaPermission == MediaPermission.DENIED) return
        val limited = mediaPermission == MediaPermission.PARTIAL
        val memories = memoriesRepository.memories.value
        val state = when {
            !photosLoaded -> GalleryState.Loading
            limited && mutablePhotos.value.isEmpty() -> GalleryState.NoPhotosSelected
            else -> GalleryState.GalleryTabSelector(
                selectedTab = selectedTab,
                hasLimitedPhotosAccess = limited,
                memories = memories,
                memoriesCount = memories.size,
                isMemoriesAnalyzing = memoriesRepository.isAnalyzing.value,
            )
        }
        viewModel.stateHolder.update { state }
    }
}
