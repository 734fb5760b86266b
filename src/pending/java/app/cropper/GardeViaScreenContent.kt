package app.cropper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.gallery3.ActionHandler
import app.sidesheet.GardeViaContent
import app.ui.screens2.IconThemeProvider
import com.quarera.pelredor.features.gardevia.GardeViaActivity

@Composable
fun GardeViaScreenContent(
    activity: GardeViaActivity,
) {
    IconThemeProvider {
        // Keyed on activity, so recomposition reuses one ActionHandler and a new activity builds
        // another.
        GardeViaContent(activity.viewModel, remember(activity) { ActionHandler(activity) })
    }
}
