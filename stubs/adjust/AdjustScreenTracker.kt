// Stands in for the app's Adjust screen tracker (app.analytics.adjust.AdjustScreenTracker, which no first-commit
// file declares): the Adjust event tokens of its screens are not in the first commit, so no screen is sent to Adjust.
package app.analytics.adjust

/** Screen entries for Adjust: none is sent. */
class AdjustScreenTracker : ScreenTracker {
    fun trackScreen(screen: String) = Unit
}
