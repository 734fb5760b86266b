package h1

import androidx.compose.foundation.interaction.Interaction

/**
 * Material's FloatingActionButtonElevationAnimatable (private in the library), as `app.coroutines.FlowStage` kind 1
 * hands it on: the sink that animates a button's elevation to the one of the latest interaction in progress
 * ([animateElevation], which `app.blocks.SuspendBlock` kind 5 calls; null is the default elevation).
 */
interface z1_2 {
    suspend fun animateElevation(to: Interaction?)
}
