package handlers

import com.quarera.pelredor.ui.catalog.CatalogFragment

/**
 * An add to cart's result, written from its one caller (CatalogActionHandler, [mode] 24): [fragment] is the catalog
 * that asked; [onAdded] follows once the items went in (the count is passed to invoke).
 */
class ResultHandler(
    @JvmField val mode: Int,
    @JvmField val onAdded: () -> Unit,
    @JvmField val fragment: CatalogFragment,
) : (Int) -> Unit {
    override fun invoke(added: Int) = onAdded()
}
