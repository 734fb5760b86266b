package app.coroutines3

import app.core2.f0_2
import app.core2.l_2
import app.core2.o0_2
import app.core2.p0_2
import app.core2.x_2

import u1.h1_2

@o0_2("composable")
public class ComposeNavigator : p0_2<x_2>() {
    val transitionInProgress: h1_2<Boolean> =
        u1.q_2.C(false)

    override fun a(): x_2 = ActionHandler(
        this,
        ComposableSingletons.defaultContent
    )

    override fun d(
        entries: List<l_2>,
        navOptions: f0_2?
    ) {
        entries.forEach { profit ->
            b().i(profit)
        }

        // Reset only after every entry has gone through b().i. A call to i sets it to true again,
        // so it stays true until the next d call.
        transitionInProgress.value = false
    }

    override fun i(profit: l_2, isInit: Boolean) {
        b().f(profit, isInit)
        transitionInProgress.value = true
    }
}
