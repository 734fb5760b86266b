/*
 * Top-level catalog value holding its sections and its category summaries in two separate mutable
 * lists.
 */
package app.catalog.model

data class CatalogV2DomainModel(
    val id: String,
    val name: String,
    val sections: ArrayList<CatalogV2SectionDomainModel>,
    val categories: ArrayList<CatalogV2CategorySummaryDomainModel>,

    )
