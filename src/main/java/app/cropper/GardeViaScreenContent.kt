package app.cropper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.sidesheet.GardeViaContent
import app.ui.screens2.IconThemeProvider
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.features.gardevia.GardeViaActivity

@Composable
fun GardeViaScreenContent(
    activity: GardeViaActivity,
) {
    IconThemeProvider {
        // Keyed on activity, so recomposition reuses one action handler and a new activity builds
        // another: CloseAction ends the activity, the view model takes the others.
        GardeViaContent(activity.viewModel, remember(activity) { { action: Any? -> if (action is GardeViaAction.CloseAction) activity.finish() else activity.viewModel.onScreenAction(action as GardeViaAction) } })
    }
}
