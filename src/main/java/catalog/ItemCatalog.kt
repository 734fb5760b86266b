package catalog

/** A list of items whose count DispatchingAction's last kind reads. */
class ItemCatalog(val items: List<Any?>)
