package catalog2

/**
 * The state of CatalogViewModel's catalog: AddOn while it loads (the start and each refresh), [Success] with the
 * catalog, FatalError when the repository fails.
 */
sealed class SectionEntry {
    data object AddOn : SectionEntry()

    data object FatalError : SectionEntry()
}
