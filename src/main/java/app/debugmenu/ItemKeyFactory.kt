package app.debugmenu

import app.store.model.AvailableStoreDomainModel

/**
 * A merged per-item lambda of the lazy lists, chosen by [kind]; no first-commit file holds its bodies, so they are
 * written from the calls. With [items] (kinds 9, 13, 14, 17, 19, 21, 22, 23, 26) it is the `contentType` that
 * `LazyListScope.items(list)` builds: the list's default content type (null) for each index of [items]. Without items
 * (kinds 5 and 6, the store sections) it is the key selector of a store list: the store's id.
 */
class ItemKeyFactory(@JvmField val kind: Int, @JvmField val items: List<*>? = null) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val list = items ?: return (p1 as AvailableStoreDomainModel).storeId
        list[(p1 as Number).toInt()]
        return null
    }
}
