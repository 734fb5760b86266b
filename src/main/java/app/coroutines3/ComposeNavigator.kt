package app.coroutines3

import app.core2.f0_2
import app.core2.l_2
import app.core2.o0_2
import androidx.navigation.Navigator as p0_2
import app.core2.x_2

import androidx.compose.runtime.MutableState as h1_2

@o0_2("composable")
public class ComposeNavigator : p0_2<x_2>() {
    val transitionInProgress: h1_2<Boolean> =
        u1.q_2.C(false)

    override fun createDestination(): x_2 = ActionHandler(
        this,
        ComposableSingletons.defaultContent
    )

    override fun navigate(
        entries: List<l_2>,
        navOptions: f0_2?,
        navigatorExtras: p0_2.Extras?
    ) {
        entries.forEach { profit ->
            state.pushWithTransition(profit)
        }

        // Reset only after every entry has gone through pushWithTransition. popBackStack sets it to true again,
        // so it stays true until the next d call.
        transitionInProgress.value = false
    }

    override fun popBackStack(profit: l_2, isInit: Boolean) {
        state.popWithTransition(profit, isInit)
        transitionInProgress.value = true
    }
}
