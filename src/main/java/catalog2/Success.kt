/*
 * SectionEntry holding a loaded CatalogV2DomainModel, which CatalogViewModel sets when the
 * repository call succeeds.
 */
package catalog2

import app.catalog.model.CatalogV2DomainModel

data class Success(val catalog: CatalogV2DomainModel) : SectionEntry()
