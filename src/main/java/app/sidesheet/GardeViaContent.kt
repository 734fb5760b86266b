package app.sidesheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.cropper.BoostCallbackHandler
import app.cropper.BoostSatisfactionSurvey
import app.cropper.BoostSurveySubmit
import app.cropper.EditorCommandBase
import app.cropper.EditorEventBase
import app.cropper.GardeViaViewModel
import app.gardevia.LoadingScreen
import app.gardevia.ui.GalleryScreenLambda
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.features.gardevia.BoostSurveySkip
import com.quarera.pelredor.features.gardevia.GardeViaEvent
import pelredor.lambdas.ActionAdapter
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
    } else AppTheme {
        // After "Use the enhanced photo" the rating survey opens in place of the reasons dialog.
        val rating = viewModel.boostSurvey.collectAsState().value?.usedUpscaled == true
        if (rating) BoostSatisfactionSurvey(ActionAdapter(BoostCallbackHandler(viewModel, 0), 1)) { viewModel.onEvent(BoostSurveySkip) }
        (GalleryScreenLambda(
            viewModel.screen.collectAsState().value.let { if (rating) it.copy(showBoostSurvey = false) else it },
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
        ) as @Composable () -> Unit)()
    }
}
