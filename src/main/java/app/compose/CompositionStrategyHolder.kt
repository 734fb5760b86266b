package app.compose

import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * The composition strategy of the activities' ComposeViews (`setViewCompositionStrategy(CompositionStrategyHolder.STRATEGY)`):
 * the composition is disposed when the view tree's lifecycle (the activity's) is destroyed.
 */
object CompositionStrategyHolder {
    @JvmField
    val STRATEGY: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
