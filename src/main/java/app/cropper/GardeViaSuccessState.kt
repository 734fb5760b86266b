/*
 * Holds the success-screen state of the crop editor; the fields below the constructor are computed
 * once from items and viewType, so every copy recomputes them.
 */
package app.cropper

import app.boost2.CartOrigin
import app.gardevia.ui.EffectControl
import app.ui.screens2.ScreensKt

data class GardeViaSuccessState(
    val items: List<ItemState>,
    val isUpdateMode: Boolean = false,
    val modal: ScreensKt? = null,
    val isEditing: Boolean = false,
    val showEffects: Boolean = false,
    val close: CloseAction? = null,
    val showToast: Boolean = false,
    val availableFilters: List<EffectFilter>,
    val plancheContactEnabled: Boolean,
    val selectedEffectControl: EffectControl = EffectControl.Filters,
    val viewType: PlancheActionBase = FiltersCropViewType,
    val showZoomAndDragAnimation: Boolean,
    val pelteRexEnabled: Boolean = false,
    val showBoostSurvey: Boolean = false,
) : CropUiState() {
    // A collapsed planche toggle only shows items whose warning is still pending.
    val visibleItems: ArrayList<ItemState> = ArrayList(
        items.filter { item ->
            if (viewType is PlancheToggle && !viewType.showAll) {
                item.isWarningPending
            } else {
                true
            }
        }
    )

    /**
     * Every viewType other than FiltersCropViewType, PlancheToggle included, maps to
     * PlancheContact.
     */
    val origin: CartOrigin = if (viewType == FiltersCropViewType) {
        CartOrigin.Gardevia
    } else {
        CartOrigin.PlancheContact
    }

    /**
     * Is -1 when no item is current; with three items that makes both hasItemBeforeSelection and
     * hasItemAfterSelection true, since -1 differs from both 0 and 2.
     */
    val selectedItemIndex: Int = items.indexOfFirst { item ->
        item.isCurrent
    }

    /**
     * Taken from the first item with any warning, not from the current one.
     */
    val selectedItemId: String? = items.firstOrNull { item ->
        item.warning != null
    }?.itemInfo?.imageUri?.value

    val hasZoomAnimation: Boolean = (viewType is PlancheToggle) && viewType.showAll
    val hasItemBeforeSelection: Boolean = selectedItemIndex != 0
    val hasItemAfterSelection: Boolean = selectedItemIndex != items.size - 1

    /**
     * False when no item is current, or when the current item's boost status is null or an
     * ErrorState.
     */
    val hasActiveBoost: Boolean = items.firstOrNull { item ->
        item.isCurrent
    }?.boostStatus.let { status -> status != null && status !is ErrorState }
}
