/*
 * Successful CategoryResult carrying the loaded category; toString labels it "Success".
 */
package navigation

import app.catalog.model.CatalogV2CategoryDomainModel

data class CategorySuccess(val category: CatalogV2CategoryDomainModel) : CategoryResult() {
    override fun toString(): String = "Success(category=$category)"
}
