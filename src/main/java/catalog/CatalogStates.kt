package catalog

import catalog2.CatalogViewModel

/**
 * The catalog tab's states under the names ScreensKt.CatalogStateScreen gives them: catalog2.CatalogViewModel's
 * SectionEntry (CatalogLoading = AddOn, CatalogError = FatalError, CatalogContent = Success with the catalog). The
 * view model gives no empty state, so CatalogEmpty is Nothing (that branch is never taken).
 */
typealias CatalogUiState = catalog2.SectionEntry
typealias CatalogLoading = catalog2.SectionEntry.AddOn
typealias CatalogError = catalog2.SectionEntry.FatalError
typealias CatalogContent = catalog2.Success
typealias CatalogEmpty = Nothing

/** The catalog's retry (kind 0 from the error state, kind 1 from the empty state): reloads the catalog. */
class CatalogRetryLambda(private val viewModel: CatalogViewModel?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel?.refresh()
    }
}
