package registry

import types.TypeKey

/** The children registered per type key, which NavigationHelper.childrenOf reads. */
object Registry {
    val entries = HashMap<TypeKey, Any?>()
}
