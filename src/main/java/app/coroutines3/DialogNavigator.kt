/*
 * Registers a navigator under the "dialog" name whose destinations are HomeItem instances.
 * navigate pushes each entry straight onto the state with no transition. popBackStack pops with a
 * transition, then marks the later in-progress entries complete.
 */
package app.coroutines3

import app.core2.f0_2
import app.core2.l_2
import app.core2.o0_2
import androidx.navigation.Navigator as p0_2
import app.core2.x_2

@o0_2("dialog")
public class DialogNavigator : p0_2<x_2>() {
    override fun createDestination(): x_2 {
        val content = DialogComposableSingletons.defaultContent
        return HomeItem(this)
    }

    override fun navigate(
        entries: List<l_2>,
        navOptions: f0_2?,
        navigatorExtras: p0_2.Extras?
    ) {
        entries.forEach { profit ->
            state.push(profit)
        }
    }

    override fun popBackStack(profit: l_2, isInit: Boolean) {
        state.popWithTransition(profit, isInit)
        val beforePopList = state.transitionsInProgress.value
        // The list is read after popWithTransition. If profit is absent, indexOf gives -1, so
        // every in-progress entry is marked complete.
        val poppedEntryIndex = beforePopList.indexOf(profit)
        beforePopList.forEachIndexed { index, entry ->
            if (index > poppedEntryIndex) {
                state.markTransitionComplete(entry)
            }
        }
    }
}
