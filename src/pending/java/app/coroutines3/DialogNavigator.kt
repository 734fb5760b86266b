package app.coroutines3

import app.core2.f0_2
import app.core2.l_2
import app.core2.o0_2
import app.core2.p0_2
import app.core2.x_2

@o0_2("dialog")
public class DialogNavigator : p0_2<x_2>() {
    override fun a(): x_2 {
        val content = DialogComposableSingletons.defaultContent
        return HomeItem(this)
    }

    override fun d(
        entries: List<l_2>,
        navOptions: f0_2?
    ) {
        entries.forEach { profit ->
            b().h(profit)
        }
    }

    override fun i(profit: l_2, isInit: Boolean) {
        b().f(profit, isInit)
        // The list is read after b().f, so it can already reflect that call. Every entry after
        // profit's index goes to b().c. If profit is absent, indexOf returns -1 and every entry is
        // passed.
        val beforePopList = b().f.a.value
        val poppedEntryIndex = beforePopList.indexOf(profit)
        beforePopList.forEachIndexed { index, entry ->
            if (index > poppedEntryIndex) {
                b().c(entry)
            }
        }
    }
}
