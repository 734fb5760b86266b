/*
 * Two suspend extensions on GardeViaViewModel drive the cart loading screen and its results
 * through the shared uiState and the OwnedItems cast of cropSettings. runCartSync bumps a run
 * counter, merges cart items with crop preferences into a flow pipeline with progress, result and
 * timing stages, and collects the first list on Dispatchers.Default. That list then sets uiState
 * to idle, to a second loading animation, or to a success state with filters. syncCartSelection
 * flags closeEditor on a success state and, for CART features only, saves the viewed item back to
 * the cart after a short delay, logging any failure.
 */
package app.cropper

import androidx.lifecycle.asFlow
import app.callbacks.ViewModelCallback
import app.completion.CompletionAction
import app.settings3.OwnedItems
import app.features.CartFeaturesKind
import app.filters.FilterCatalog
import app.fitgroup.toTrackedItems
import app.flowmerge.MergedFlow
import app.flowwrap.WrappedFlow
import app.loading.LoadingStartAction
import app.logging.Logger
import app.preferences.CropPreferencesImpl
import app.timing.TimedFlow
import app.tracking.PelteRexTrackerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

internal suspend fun GardeViaViewModel.runCartSync() {
    val idleState = NoLoadingState
    val preferences = cropPreferences
    val loadingEnabledCart = isLoadingScreenEnabled;
    val openLoadingScreen = isPelteRexEnabled;
    val state = uiState;
    val fitManager = fitGroupManager;
    val owned = cropSettings as OwnedItems;
    // The counter is written back before the pipeline is built, so PelteRexProgressFlow gets the
    // same number; a stored 2 becomes 3 here.
    val version = owned.version + 1
    owned.version = version
    // The faster mode only applies from the third run on.
    fitManager.isUploading = (openLoadingScreen && loadingEnabledCart) && (version > 2);

    val startRef = kotlin.jvm.internal.z_2()
    val progressRef = kotlin.jvm.internal.z_2()
    val cartFlow = cart.cartItems.asFlow()
    val preferencesFlow = (preferences as CropPreferencesImpl).settings.asFlow()
    val merged = MergedFlow(cartFlow, preferencesFlow, CropInputsMerger(3, null, 1), 1)
    val started = l10.s(LoadingStartAction(this, startRef, progressRef, null, 17), merged)
    val progress = PelteRexProgressFlow(started, this, version)
    val observed = WrappedFlow(
        androidx.lifecycle.z0_2(progress, null, RefUpdater(progressRef, 0), ViewModelCallback(this, 2))
    )
    val handled = l10.q_2(observed, PelteRexResultHandler(this, null))
    // The timeout follows fast mode: 2000 ms while isUploading, otherwise 6000 ms, passed to
    // TimedFlow with the combined flags.
    val timeout = if (fitManager.isUploading) 2000L else 6000L
    val combined = openLoadingScreen && loadingEnabledCart
    val timed = WrappedFlow(TimedFlow(handled, null, combined, RefUpdater(startRef, 1), timeout))
    // firstOrNull suspends until one list is emitted or the flow ends empty; null means nothing
    // was emitted.
    val items = l10.s(timed, CompletionAction(this, null, 3))
        .flowOn(Dispatchers.Default)
        .firstOrNull()

    if (items != null) {
        // An empty list and a null result both reset the screen to NoLoadingState.
        if (items.isEmpty()) {
            state.update { idleState }
        } else if (fitManager.isUploading) {
            fitManager.transformations = items
            state.update {
                val current = it;
                if (current is GardeViaPelteRexLoadingState) current.copy(animationPart = SecondAnimationPart) else current
            };
        } else {
            val filters = (filterCatalog as FilterCatalog).filters.map { GardeViaViewModel.toFilterItem(it) }
            val filtersEnabled = preferences.isFiltersEnabled.value == true
            val canContinue = canContinue()
            val successState = GardeViaSuccessState(
                items = items,
                filters = filters,
                isFiltersEnabled = filtersEnabled,
                canContinue = canContinue,
            )
            (pelteRexTracker as PelteRexTrackerImpl).trackItems(toTrackedItems(items))
            // Plain assignment replaces any current state, unlike the update calls that copy only
            // a matching state.
            state.value = successState
        }
    } else {
        state.update { idleState }
    }
}

internal suspend fun GardeViaViewModel.syncCartSelection() {
    val owned = cropSettings;
    val state = uiState;
    state.update {
        val current = it;
        // closeEditor is true when the owned items report no changes; states other than success
        // are left as they are.
        if (current is GardeViaSuccessState) current.copy(closeEditor = !(owned as OwnedItems).changed) else current
    };
    if (cartFeatures != CartFeaturesKind.CART) return;
    delay(300);

    val it = state.value;
    // Returns quietly when the state is no longer a success state or no item is viewed; find takes
    // the first viewed item.
    val multiState = it as? GardeViaSuccessState ?: return;
    val current = multiState.items
        .find { it.viewed } ?: return;
    // Any exception from findProduct or saveCartItems is caught and logged with its message, not
    // rethrown.
    runCatching {
        val key = current.itemId;
        val pageKey = current.itemInfo;
        val imageState = findProduct(current.productId);
        // The crop box comes from the item's corner coordinates x1, y1, x2 and y2.
        val value = app.crop.CropInfo(pageKey.x1, pageKey.y1, pageKey.x2, pageKey.y2);
        val cart = cart;
        cart.saveCartItems(
            current.itemId, imageState.label, current.quantity, current.origin, pageKey.cropMode, value,
            pageKey.imageUri, pageKey.imageWidth, pageKey.imageHeight, current.brightness, current.contrast,
            current.saturation, current.selectedFilter.id,
            style = current.style,
            hasOutsideCropFaces = current.hasOutsideCropFaces(),
            layout = current.layout,
            orientation = current.orientation,
            isEdited = (owned as OwnedItems).isEdited(key),
            isApplied = owned.isApplied(key),
            sourceInfo = current.sourceInfo,
            uploadInfo = current.uploadInfo,
        );
    }.exceptionOrNull()?.let { error ->
        Logger.log("Update current item in cart: ", error.message, true)
    }
}
