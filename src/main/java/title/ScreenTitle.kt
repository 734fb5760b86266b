package title

/** A top bar's title ([orders.HelpTopBar]). */
data class ScreenTitle(val text: String)
