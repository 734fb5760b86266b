package app.renvilia

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import app.flow7.Outcome
import kotlinx.coroutines.flow.StateFlow
import ui.image.ImageUiModel

/**
 * The RenviLia sheet's content, as [RenviLiaBottomSheet] passes it: on first show it (re)loads the photos
 * ([onResetAndLoadSelectionAction]); [items]' photos in [RenviLiaContent] (tapped photos go to [onItemTapped], a long
 * press starts the removal selection in [selectionState]), or [EmptyState] while there are none, whose button is the
 * designer's [onDismissRequest]. The sheet's heights are pixels; the expand button switches between them.
 * [dismissSignal] and [initialSelectedPhoto] are taken as the sheet passes them; nothing here draws them.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun RenviLiaBottomSheetContent(
    items: StateFlow<Outcome>,
    maxSheetHeight: Int,
    minSheetHeight: Int,
    selectionState: MutableState<Boolean>,
    onItemTapped: (ImageUiModel) -> Unit,
    dismissSignal: StateFlow<Pair<Uri?, Long>?>,
    initialSelectedPhoto: Int,
    onBackClicked: () -> Unit,
    onCancelSelectionAction: () -> Unit,
    onResetAndLoadSelectionAction: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    LaunchedEffect(Unit) { onResetAndLoadSelectionAction() }
    val state by items.collectAsState()
    val expanded = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val height = with(density) { (if (expanded.value) maxSheetHeight else minSheetHeight).toDp().value.toInt() }
    val images = state.unwrap() as List<ImageUiModel>?
    if (images.isNullOrEmpty()) {
        EmptyState(height = height, onButtonClick = onDismissRequest, onDismiss = onBackClicked)
    } else {
        RenviLiaContent(
            height = height,
            isRemoveMode = selectionState.value,
            onImageClicked = onItemTapped,
            onImageRemoveClicked = onItemTapped,
            onLongClicked = { selectionState.value = true },
            onImagesRemoveClicked = onResetAndLoadSelectionAction,
            onCancelRemoveClicked = onCancelSelectionAction,
            onOpenPhotoPickerClicked = onDismissRequest,
            images = images,
            onExpandClicked = { expanded.value = !expanded.value },
            onClosedClicked = onBackClicked,
        )
    }
}
