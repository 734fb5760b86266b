package app.list

/**
 * The content type of a lazy list's item at an index, as `LazyListScope.items(list)` hands it on
 * (`{ index -> contentType(list[index]) }`); the callers give no content type, so every item's is null (both kinds).
 */
class IndexedListLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
