package cart

/** The app-wide actions that the feature flags provider (app.feature.CartViewModel) triggers; only what it calls. */
interface CartActions

/**
 * Keeps the switch that the loaded features turn on: screen recording (SCREEN_RECORDING and
 * ON_BOARDING_SCREEN_RECORD both ON), which the session-monitoring SDK's recording reads.
 */
class CartActionsHandler : CartActions {
    @Volatile
    var screenRecordingEnabled = false
        private set

    fun onScreenRecordingEnabled() {
        screenRecordingEnabled = true
    }
}
