package app.sidesheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.cropper.BoostSurveySubmit
import app.cropper.EditorCommandBase
import app.cropper.EditorEventBase
import app.cropper.GardeViaViewModel
import app.gardevia.LoadingScreen
import app.gardevia.ui.GalleryScreenLambda
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.features.gardevia.GardeViaEvent
import theme.AppTheme

/**
 * GardeVia's screen (app.cropper.GardeViaScreenContent): while the items load, the smart crop's loading screen (Cancel
 * stops the loading, its actions close the editor); then the review screen (GalleryScreenLambda's kind 2) on the view
 * model's screen state. [onAction] gets the actions that leave the editor ([GardeViaAction.CloseAction]) and those the
 * view model handles ([GardeViaViewModel.onScreenAction]).
 */
@Composable
fun GardeViaContent(viewModel: GardeViaViewModel, onAction: (Any?) -> Unit) {
    val loadingState = viewModel.pelteRexLoading.collectAsState().value
    val resources = LocalContext.current.resources
    if (loadingState != null) {
        LoadingScreen(state = loadingState, onEvent = { if (it === EditorEventBase.CancelPelteRex) viewModel.loading.cancel() }, onAction = { onAction(GardeViaAction.CloseAction()) })
    } else AppTheme(
        GalleryScreenLambda(
            viewModel.screen.collectAsState().value,
            onAction,
            { event ->
                // The survey's reason is a string id; the analytics take its name.
                if (event is GardeViaEvent.BoostSurveyAnswered) {
                    viewModel.onEvent(BoostSurveySubmit(event.reason?.let(resources::getResourceEntryName).orEmpty(), event.comment))
                } else if (event is EditorCommandBase) {
                    // The editor's action lambdas (NavigationAction, ShowPanelAction, VisibilityCollector).
                    viewModel.onEvent(event)
                } else viewModel.onScreenEvent(event as GardeViaEvent)
            },
            0, 2,
        ) as @Composable () -> Unit
    )
}
