package navstate

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.ui5.graphId

/**
 * The saved-state providers NavHostFragment registers (`app.ui5.DispatchingAction` kind 2): kind 3 the controller's
 * state ([NavController.saveState]), kind 4 the fragment's graph id under `android-support-nav:fragment:graphId`.
 */
class SavedStateLambda(private val target: Any, private val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        3 -> (target as NavController).saveState() ?: Bundle.EMPTY
        else -> Bundle().apply {
            val graphId = (target as NavHostFragment).graphId
            if (graphId != 0) putInt("android-support-nav:fragment:graphId", graphId)
        }
    }
}
