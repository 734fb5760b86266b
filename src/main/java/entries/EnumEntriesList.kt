package entries

/**
 * The stdlib's `EnumEntriesList` (the list behind `enumEntries`, internal to kotlin-stdlib), as `app.ui.common.enumEntries`
 * builds it: a read-only list over the enum's values array.
 */
class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>() {
    override val size: Int get() = entries.size

    override fun get(index: Int): T = entries[index]
}
