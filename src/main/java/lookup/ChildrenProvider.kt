package lookup

/** childrenOf(item): the children registered for an item (NavigationHelper: those of `registry.Registry`). */
interface ChildrenProvider {
    fun childrenOf(item: Any?): Iterable<*>?
}
