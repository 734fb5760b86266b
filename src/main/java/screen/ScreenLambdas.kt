package screen

import androidx.compose.runtime.Composer
import app.core2.c0_2
import orders.HelpTopBar
import orders.OrdersFlowViewModel
import title.ScreenTitle

/**
 * The orders screens' top bar lambdas ([orders.OrdersFlowScreen], [orders.HelpTopBar]):
 * - (navController, updateTopBarVisibility, onBackPressed, viewModel): the orders flow's top bar slot; the flow's host
 *   shows its own toolbar, so it draws nothing.
 * - (title, navigationIcon, onBackClick, openHelpFlow, changed, 23): HelpTopBar's restart, with changed or 1.
 */
class ScreenLambdas private constructor(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
    private val changed: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    constructor(navController: c0_2?, updateTopBarVisibility: (Boolean) -> Unit, onBackPressed: () -> Any?, viewModel: OrdersFlowViewModel?) :
        this(navController, updateTopBarVisibility, onBackPressed, viewModel, 0, 0)

    constructor(title: ScreenTitle?, navigationIcon: w2.f_2?, onBackClick: () -> Any?, openHelpFlow: () -> Any?, changed: Int, kind: Int) :
        this(title as Any?, navigationIcon as Any?, onBackClick as Any?, openHelpFlow as Any?, changed, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 23) {
            HelpTopBar(first as ScreenTitle?, second as w2.f_2?, third as () -> Any?, fourth as () -> Any?, composer, u1.q_2.N(this.changed or 1))
        }
    }
}
