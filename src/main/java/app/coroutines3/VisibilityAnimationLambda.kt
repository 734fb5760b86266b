/*
 * Chooses between two transition functions for one animated content change. The composeNavigator
 * function is used only when both the ComposeNavigator's transitionInProgress flag and
 * onTabClicked's value are false. Otherwise the transitionInProgress function supplies the result.
 */
package app.coroutines3

import u1.x0_2

import y.f1_2
import y.h1_2
import androidx.compose.animation.AnimatedContentTransitionScope as z_2
import j6.z

/**
 * caseIndex 0 reads the entry from e() (targetState) and casts the result to f1_2. Any other value reads the
 * entry from b() (initialState) and casts the result to h1_2.
 */
class VisibilityAnimationLambda(
    val containerName: ComposeNavigator,
    val transitionInProgress: Function1<Any?, Any?>,
    val composeNavigator: Function1<Any?, Any?>,
    val onTabClicked: x0_2,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(andThenAction: Any?): Any? {
        val containerName = this.containerName
        val onTabClicked = this.onTabClicked
        val transitionInProgress = this.transitionInProgress
        val composeNavigator = this.composeNavigator
        // A non-AnimatedContentTransitionScope argument throws ClassCastException here.
        val profit = andThenAction as z_2<*>
        return when (caseIndex) {
            0 -> {
                // The cast throws if the target entry's destination is not an ActionHandler.
                val destination = (profit.targetState as j6.l_2).destination as ActionHandler
                // Example: ComposeNavigator.popBackStack sets its flag to true, so after a pop the
                // transitionInProgress function is used even when onTabClicked holds false. The
                // flag stays true until the next navigate call.
                if (!containerName.transitionInProgress.value && !(onTabClicked.value as Boolean)) {
                    j6.x_2.z
                    // walks the destination hierarchy without using its elements
                    for (ancestor in a8.b0_2.w(destination)) {
                    }
                    composeNavigator.invoke(profit) as f1_2
                } else {
                    j6.x_2.z
                    for (ancestor in a8.b0_2.w(destination)) {
                    }
                    transitionInProgress.invoke(profit) as f1_2
                }
            }
            else -> {
                // The same check runs against the initial entry's destination, which also has to
                // be an ActionHandler.
                val destination = (profit.initialState as j6.l_2).destination as ActionHandler
                if (!containerName.transitionInProgress.value && !(onTabClicked.value as Boolean)) {
                    j6.x_2.z
                    for (ancestor in a8.b0_2.w(destination)) {
                    }
                    composeNavigator.invoke(profit) as h1_2
                } else {
                    j6.x_2.z
                    for (ancestor in a8.b0_2.w(destination)) {
                    }
                    transitionInProgress.invoke(profit) as h1_2
                }
            }
        }
    }
}
