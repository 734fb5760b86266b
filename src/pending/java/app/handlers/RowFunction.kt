/*
 * Chooses one of two callbacks by id, chosen by the constructor. Id 0 checks a loaded
 * remote-config resource and starts a fresh update-info request when tag is below the minimum
 * supported version. Id 1 adds the list's items to a lazy list.
 */
package app.handlers

import actions.ItemHandler
import androidx.lifecycle.o1_2
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import app.callbacks.ComposableLambda2
import app.order.ListItemGetter
import lazy.LazyListContent
import lazy.LazyListScope
import listeners.ServiceAdapter
import productselection.DiscountItemsComposable
import resources.Resource
import result.ResultLauncher
import tasks.CallbackExecutors

class RowFunction : Function1<Any?, Any?> {
    val id: Int
    val tag: Long
    val first: Any?
    val second: Any?

    constructor(tag: Long, manager: UpdateManager, launcher: ResultLauncher) {
        id = 0
        this.tag = tag
        first = manager
        second = launcher
    }

    constructor(items: ArrayList<*>, tag: Long, handler: ItemHandler) {
        id = 1
        first = items
        this.tag = tag
        second = handler
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val failure = first as UpdateManager
                val launcher = second as ResultLauncher
                ((p1 as Resource).getOrNull() as RemoteConfigDomainModel?)?.let {
                    // A null minimum counts as 0. Unlike DispatchFunction, this starts a new info
                    // request on every call instead of reusing the manager's stored task.
                    if (tag < (it.minSupportedVersion ?: 0L)) {
                        val task = failure.appUpdateManager.getAppUpdateInfo()
                        task.addOnSuccessListener(CallbackExecutors.DEFAULT, ServiceAdapter(o1_2(1, failure, launcher), 4))
                    }
                }
                Unit
            }
            else -> {
                val domain = first as ArrayList<*>
                val handler = second as ItemHandler
                val coroutineScope = p1 as LazyListScope
                val size = domain.size
                // The list is passed to both the item getter and the composable, and the item
                // count is its size at this moment.
                val itemGetter = ListItemGetter(2, domain)
                val lambda = ComposableLambda2(DiscountItemsComposable(domain, tag, handler), 802480018, true)
                (coroutineScope as LazyListContent).items(size, null, itemGetter, lambda)
                Unit
            }
        }
    }
}
