package app.ui.screens2

import androidx.compose.runtime.ScopeUpdateScope

/**
 * Members ScreensKt.kt's composables call under their decompiled names, in its own package:
 * `recomposeScope.block = restart` = ScopeUpdateScope.updateScope(restart); `Spacing.medium` = spacing3 (12 dp) as Dp.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)

val app.ui3.Spacing.medium: androidx.compose.ui.unit.Dp get() = androidx.compose.ui.unit.Dp(spacing3)

/**
 * HelpMenuScreen in a composable (app/help/FeedbackRoute.kt's `HelpMenuScreen(null, null, showRefund, dispatch)`,
 * HelpScaffoldContent): a null view model and tracker come from Koin; [onAction] gets the entries' NavAction.
 */
@androidx.compose.runtime.Composable
fun HelpMenuScreen(viewModel: help.HelpViewModel?, tracker: analytics.Tracker?, showRefund: Boolean, onAction: (Any?) -> Unit) =
    HelpMenuScreen(viewModel, tracker, showRefund, onAction, androidx.compose.runtime.currentComposer, 0)
