package app.gardevia.ui

import app.ui.compose2.SwitchLambda4

class LazyRowContent(
    private val padding: Float,
    private val itemIndex: Int,
) : (l0.v_2) -> Unit {
    override fun invoke(scope: l0.v_2) {
        // The item content is SwitchLambda4 kind 1 with padding, under a fixed group key.
        val itemContent = c2.h_2(SwitchLambda4(padding, 1), 1516079270, true)
        l0.v_2.b(scope, itemIndex, itemContent)
    }
}
