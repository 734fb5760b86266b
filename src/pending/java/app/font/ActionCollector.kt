/*
 * Routes each value emitted by a Kotlin flow to one of many unrelated handlers, chosen by the
 * fixed branch number given at construction. That number also fixes what type target and each
 * emitted value must have: every handler casts both without checking, so a mismatched pairing
 * fails with a ClassCastException on the first emission. The handlers write view-model or
 * repository state flows, call Android input-method and location services, log analytics, forward
 * values into a channel or start coroutines. Any branch number outside 0 to 15 falls to the
 * item-view handler. Branch 11 hands its work to loadFontsAndColors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.font

import app.analytics3.AnalyticsSender
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.lifecycle.r1_2
import androidx.recyclerview.widget.q_2
import app.boost2.CartOrigin
import app.boost2.ItemBoostController
import app.colorselection.ColorSelectionViewModel
import com.quarera.pelredor.features.gallery.screens.GalleryState.GalleryTabSelector
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import com.quarera.pelredor.ui.main.MainActivity
import app.network3.ContentState
import app.network3.ContentType
import app.network3.ContentViewModel
import app.designer.callbacks.DesignerViewModel
import domain.TemplateData
import failures.failureOf
import app.font2.Failure
import app.font2.FontContentUiState
import app.font2.FontPaletteContentUiState
import app.font2.FontUiState
import app.font2.Success
import app.gallery2.GalleryRepository
import app.gallery3.GalleryViewModel
import history.StateRecorder
import app.cropper.OnItemViewed
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.reportError
import gallery.PermissionState
import gallery.PermissionStatus
import permission.LocationPermission
import permission.MediaPermission
import permission.NotificationChoice
import app.checkout5.PostCheckoutSuccessState
import app.checkout5.PostCheckoutViewModel
import app.flow7.Outcome
import resource.Resource
import resource.SuccessOutcome
import resource.SuccessState
import screenstate.StateEntry
import slider.SliderHolder
import styles.FontInfo

/**
 * One instance serves one pairing of target and branch, so several instances are needed to serve
 * several flows.
 */
class ActionCollector(
    val target: Any,
    val branch: Int
) : FlowCollector<Any?> {
    /**
     * Suspends for as long as the chosen handler does, for example on channel send or withContext,
     * so upstream emission waits for each value to be handled.
     */
    override suspend fun emit(value: Any?) {
        when (this.branch) {
            0 -> {
                val inputMethodProxy = this.target as InputMethodProxy
                // Stylus handwriting is only started on API 34 and above, where
                // InputMethodManager.startStylusHandwriting exists; on older devices the emission
                // is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    inputMethodProxy.inputMethodManager().startStylusHandwriting(inputMethodProxy.view as View)
                }
            }
            1 -> {
                (this.target as InputMethodProxy).refresh()
            }
            2 -> {
                val cursorAnchorInfo = value as CursorAnchorInfo
                val inputMethodProxy = (this.target as CursorHolder).inputMethodProxy
                inputMethodProxy.inputManager().updateCursorAnchorInfo(inputMethodProxy.view as View, cursorAnchorInfo)
            }
            3 -> {
                (this.target as ViewModelState).loadingState.value = false
            }
            // Ordinals 0 and 1 both lead to a location-settings check and ordinal 2 turns location
            // use off; after any of them the permission name is logged.
            4 -> {
                val locationPermission = value as LocationPermission
                val checkoutActivity = this.target as CheckoutActivity
                val ordinal = locationPermission.ordinal
                if (ordinal == 0 || ordinal == 1) {
                    checkoutActivity.locationUpdater.checkLocationSettings(checkoutActivity)
                } else if (ordinal != 2) {
                    // Reached only if the enum gains an ordinal this handler does not cover; the
                    // analytics event is then not logged.
                    throw NoWhenBranchMatchedException()
                } else {
                    checkoutActivity.storeSelectionViewModel().setUseLocation(false)
                }
                checkoutActivity.analytics().logEvent("location", "StoreSelection", locationPermission.name)
            }
            5 -> {
                val contentState = value as ContentState
                val contentViewModel = this.target as ContentViewModel
                // The new content is stored before any reload, so a reload started here sees it.
                contentViewModel.content = contentState
                if (contentViewModel.pending) {
                    contentViewModel.pending = false
                    contentViewModel.reload()
                }
                // Runs on every emission, whether or not a pending reload was just performed.
                contentViewModel.load(contentState.source.id, ContentType.GENERAL)
            }
            6 -> {
                // Each of the three handled ordinals writes a different pair of permission flag
                // and status to the gallery repository's permission flow.
                val ordinal = (value as MediaPermission).ordinal
                if (ordinal == 0) {
                    val galleryRepository = (this.target as MainActivity).mainViewModel().galleryRepository()
                    galleryRepository.permissionState.value = PermissionState(true, PermissionStatus.GRANTED)
                } else if (ordinal == 1) {
                    val galleryRepository = (this.target as MainActivity).mainViewModel().galleryRepository()
                    galleryRepository.permissionState.value = PermissionState(true, PermissionStatus.PARTIAL)
                } else if (ordinal != 2) {
                    throw NoWhenBranchMatchedException()
                } else {
                    val galleryRepository = (this.target as MainActivity).mainViewModel().galleryRepository()
                    galleryRepository.permissionState.value = PermissionState(false, PermissionStatus.DENIED)
                }
            }
            7 -> {
                val notificationChoice = value as NotificationChoice
                val postCheckoutViewModel = this.target as PostCheckoutViewModel
                val mutableStateFlow = postCheckoutViewModel.state
                // The choice is applied only while the screen is in its success state; in any
                // other state it is dropped and not logged.
                val successState = mutableStateFlow.value as? PostCheckoutSuccessState
                if (successState != null) {
                    mutableStateFlow.value = successState.copy(notificationChoice = notificationChoice)
                    postCheckoutViewModel.analytics.logEvent("notifications", "ThankYou", notificationChoice.name)
                }
            }
            8 -> {
                val items = value as List<Any?>
                val mutableStateFlow = (this.target as GalleryRepository).items
                // sortedWith returns a new list, so the flow gets a fresh value and the emitted
                // list is left as it was.
                mutableStateFlow.value = items.sortedWith(q_2(15))
            }
            9 -> {
                val floatValue = (value as Number).toFloat()
                (this.target as SliderHolder).progress.update(floatValue)
            }
            10 -> {
                // Null values travel through the channel as the NULL marker.
                (this.target as ProducerScope<Any>).channel.send(value ?: NULL)
            }
            11 -> {
                loadFontsAndColors(value as Resource<*>)
            }
            12 -> {
                val pair = value as Pair<*, *>
                val booleanValue = pair.first as Boolean
                val list = pair.second as List<Any?>
                val stateHolder = (this.target as GalleryViewModel).galleryState
                var changed = false
                var newState: Any? = null
                // Optimistic update loop: it reads the state, builds the replacement and retries
                // if another writer changed the state in between. A state that is not a tab
                // selector is written back unchanged, so the loop still ends.
                do {
                    val current = stateHolder.state.value
                    val updated: Any?
                    if (current is GalleryTabSelector) {
                        updated = current.copy(items = list, itemCount = list.size, isSelecting = booleanValue)
                        changed = updated != current
                        newState = updated
                    } else {
                        updated = current
                    }
                } while (!stateHolder.compareAndSet(current, updated))
                // Only a real change is recorded; emitting the same items and selection flag again
                // leaves the recorder untouched.
                if (changed && newState != null) {
                    val recorder = stateHolder.recorder as StateRecorder
                    val params = mapOf(*emptyArray<Pair<String, Any?>>())
                    val mergedParams = emptyMap<String, Any?>() + params
                    // A state the recorder already holds is reported but still posted.
                    if (recorder.contains(newState)) {
                        reportError("Duplicate state: $newState", true)
                    }
                    recorder.entries.post(StateEntry(newState, mergedParams))
                }
            }
            13 -> {
                val pair = value as Pair<*, *>
                val mutableStateFlow = (this.target as DesignerViewModel).fontPaletteState
                val resource = pair.first as Resource<*>
                val fontUiState = pair.second as FontUiState
                if (fontUiState is Success) {
                    // Palette fonts keep only the first entry for each name, and loaded fonts
                    // whose name already appears in the palette are left out of the new list.
                    val paletteFonts = fontUiState.pages.map { it.fonts }.flatten().distinctBy { it.name }
                    val loadedFonts = (resource.dataOrNull() as List<FontInfo>?)
                        ?.map { FontContentUiState(it.name, it.typeface, false) } ?: emptyList()
                    val newFonts = loadedFonts.filter { font -> !paletteFonts.map { it.name }.contains(font.name) }
                    // Each page takes up to two palette fonts and fills the rest of its eight slots with new fonts.
                    val pages = ArrayList<FontPaletteContentUiState>()
                    var paletteIndex = 0
                    var newIndex = 0
                    // Example with 3 palette fonts and 10 new fonts: page 0 takes 2 palette and 6
                    // new, page 1 takes 1 palette and the last 4 new, then both indices reach
                    // their ends. Each page lists its new fonts before its palette fonts.
                    while (paletteIndex < paletteFonts.size || newIndex < newFonts.size) {
                        val palettePart = paletteFonts.drop(paletteIndex).take(2)
                        paletteIndex += palettePart.size
                        val newPart = newFonts.drop(newIndex).take(8 - palettePart.size)
                        newIndex += newPart.size
                        pages.add(FontPaletteContentUiState(pages.size, newPart + palettePart))
                    }
                    mutableStateFlow.value = Success(pages, false)
                } else if (fontUiState is Failure) {
                    // Any state other than Success or Failure, such as loading, leaves the palette
                    // flow unchanged.
                    mutableStateFlow.value = Failure(Throwable("No fonts found"))
                }
            }
            14 -> {
                val pair = value as Pair<*, *>
                val booleanValue = pair.first as Boolean
                val intValue = (pair.second as Number).toInt()
                val analyticsSender = this.target as AnalyticsSender
                val currentTimeMillis = System.currentTimeMillis()
                // Sends when forced, when enough whole seconds have passed since the last send, or
                // when the count reaches 20. Example: 29,999 ms since the last send divides down
                // to 29, which is below an interval of 30, so with count 5 and no force nothing is
                // sent.
                if (booleanValue || (currentTimeMillis - analyticsSender.lastSentAt.value) / 1000 >= analyticsSender.sendIntervalSeconds || intValue >= 20) {
                    analyticsSender.sendWithRetry()
                }
            }
            15 -> {
                val resource = value as Resource<*>
                val colorSelectionViewModel = this.target as ColorSelectionViewModel
                // The color callback runs on the view model's own dispatcher, and this emission
                // waits until it returns.
                withContext(colorSelectionViewModel.dispatcher) {
                    colorSelectionViewModel.onColorsLoaded(resource)
                }
            }
            else -> {
                val onItemViewed = value as OnItemViewed
                val itemBoostController = this.target as ItemBoostController
                // For the PlancheContact origin the previous tracking job is left running; only
                // the reference to it is replaced.
                if (onItemViewed.origin != CartOrigin.PlancheContact) {
                    itemBoostController.viewJob?.cancel()
                }
                // With no scope the reference becomes null and no tracking runs.
                itemBoostController.viewJob = itemBoostController.scope?.launch(itemBoostController.dispatcher) {
                    itemBoostController.trackItemView(onItemViewed)
                }
            }
        }
    }

    /**
     * Fills two state flows from template data, one with fonts and one with colors. Each flow
     * always ends with either a success or a failure value, and a failure is also written when the
     * data is missing.
     */
    suspend fun loadFontsAndColors(data: Resource<*>) {
        val holder = this.target as r1_2
        val stateFlow = holder.y as MutableStateFlow<Any?>
        val stateFlow2 = holder.z as MutableStateFlow<Any?>
        // A resource without data turns both results into failures.
        val templateData = data.dataOrNull() as TemplateData?
        val regularFamilies = templateData?.fontFamilies?.filter { fontFamily ->
            fontFamily.styles.any { fontStyle ->
                !fontStyle.specs.isBold && !fontStyle.specs.isItalic && !fontStyle.specs.isVariable
            }
        }
        val fonts = if (regularFamilies != null) {
            val arrayList = ArrayList<FontInfo>()
            for (fontFamily in regularFamilies) {
                val fontsLoader = holder.c as r1_2
                // Fonts are loaded one after another, so the time taken grows with the number of
                // families.
                val outcome = fontsLoader.o(fontFamily.name, fontFamily.styles.first().url) as Outcome
                val fontInfo = if (outcome is SuccessOutcome) {
                    // A success outcome that carries no value throws here and stops the whole
                    // load, so neither flow gets a new value.
                    val typeface = requireNotNull(outcome.valueOrNull()) as Typeface
                    FontInfo(fontFamily.name, typeface)
                } else {
                    null
                }
                if (fontInfo != null) {
                    arrayList.add(fontInfo)
                }
            }
            // Names containing a hyphen are dropped only after their typefaces have been loaded.
            arrayList.filter { !it.name.contains("-") }
        } else {
            null
        }
        // An empty result after filtering counts as a failure, just like missing data.
        if (fonts != null && fonts.isNotEmpty()) {
            stateFlow2.value = SuccessState(fonts)
        } else {
            stateFlow2.value = failureOf(Throwable("No fonts found"), null)
        }
        val colors = (data.dataOrNull() as TemplateData?)?.colors
        if (colors != null && colors.isNotEmpty()) {
            stateFlow.value = SuccessState(colors)
        } else {
            stateFlow.value = failureOf(Throwable("No colors found"), null)
        }
    }
}
