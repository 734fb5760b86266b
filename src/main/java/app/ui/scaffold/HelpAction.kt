package app.ui.scaffold

/** What the help screens hand back to their host: close the screen, or open the refund request. */
sealed interface HelpAction

/** Closes the help screen. */
data object FinishAction : HelpAction

/** Opens the refund request of the order the help screen was opened for. */
data object OpenRefundAction : HelpAction
