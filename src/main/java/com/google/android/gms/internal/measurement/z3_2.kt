/*
 * Turns the catalog API's decoded bodies into domain models. Each mapper casts its argument to the
 * expected DTO, copies fields across, converts numeric sizes and borders to Float, lowercases enum
 * names, drops null list entries and sorts several ranked or positioned lists ascending. The
 * mappers share no state and can be called in any order. A wrong body type fails at the cast with
 * ClassCastException before any mapping. Two small helpers, t and c, resolve a fragment's
 * NavController and write a MutableFloatState.
 */
package com.google.android.gms.internal.measurement

import api.product.ProductsDto
import app.catalog.model.CatalogCategoryHomepageDomainModel
import app.catalog.model.CatalogHomepageDomainModel
import app.catalog.model.CatalogV2CategoryDomainModel
import app.catalog.model.CatalogV2CategoryProductPageSummaryDomainModel
import app.catalog.model.CatalogV2CategorySummaryDomainModel
import app.catalog.model.CatalogV2DomainModel
import app.catalog.model.CatalogV2SectionDomainModel
import app.catalog.model.OptionDetails
import app.catalog.model.OptionGroup
import app.catalog.model.OptionSet
import app.catalog.model.OptionSize
import app.catalog.model.ProductOption
import app.catalog.model.ProductPageImageDomainModel
import app.catalog.model.ProductPageMediaDomainModel
import app.catalog.model.ProductPageSimulationDomainModel
import app.catalog.model.SimulationDomainModel
import app.enums.ProductSize
import catalog.CatalogDto
import catalog.CategoryDto
import catalog.HomepageDto
import catalog.ProductPageDto
import catalog.SimulationDto
import com.quarera.core.model.product.BordersDomainModel
import com.quarera.core.model.product.DpiDomainModel
import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.GroupLabelDomainModel
import com.quarera.core.model.product.GroupProductDomainModel
import com.quarera.core.model.product.InnerBorderDomainModel
import com.quarera.core.model.product.LabelDomainModel
import com.quarera.core.model.product.OuterBorderDomainModel
import com.quarera.core.model.product.PriceDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.core.model.product.SizeDomainModel
import com.quarera.core.model.product.SpecsDomainModel
import com.quarera.core.model.product.TiersDomainModel

/**
 * The API DTO to domain model mappers that CatalogRemoteSource calls by their decompiled names (each takes the
 * SuccessResult's body and throws when it is not the DTO named): M products, N homepage, O category, P catalog,
 * Q simulation, R product page.
 * Also t(fragment): the fragment's NavController; c(state, value) = MutableFloatState.floatValue = value: the animation frames of app.pointer.AnimateValueLambda
 * (its other kinds than 0, which sets the value itself).
 */
object z3_2 {
    /** t(fragment) = NavHostFragment.findNavController(fragment): the cart's navigation (app.styles.CartActionHandler). */
    @JvmStatic
    fun t(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)

    /**
     * Setting floatValue is a snapshot-state write, so composables reading this state recompose
     * with the new frame value.
     */
    @JvmStatic
    fun c(state: androidx.compose.runtime.MutableFloatState, value: Float) {
        state.floatValue = value
    }

    /** ProductsDto to ProductsDomainModel; the default product is the first of the default group. */
    @JvmStatic
    fun M(data: Any?): ProductsDomainModel {
        // A null or other body throws ClassCastException here, because data is cast with as to a
        // non-null type.
        val dto = data as ProductsDto
        // Missing groups act as an empty list, both when choosing the default and in the mapped
        // groups.
        val groups = dto.groups.orEmpty()
        // The default group is the first one flagged default, else the first group; its first
        // product's id becomes defaultId. With groups B (default false) and C (default true),
        // where C holds products x and y, defaultId is x. No groups, or an empty products list,
        // gives null.
        val defaultId = (groups.firstOrNull { it.default } ?: groups.firstOrNull())?.products?.firstOrNull()?.id
        // Products keep API order. In each mapped group the product at index 0 is flagged first
        // whether or not that group is the default, and every entry carries the group's
        // projectionUrl.
        return ProductsDomainModel(
            products = dto.products.map { product ->
                val specs = product.specs
                // default is a plain id comparison with defaultId, so every product sharing that
                // id is flagged, and the flag does not depend on which group holds the product.
                ProductDomainModel(
                    id = product.id,
                    label = LabelDomainModel(product.labels.name, product.labels.shortName),
                    price = PriceDomainModel(
                        product.price.currency.name,
                        product.price.tiers.map { TiersDomainModel(it.from, it.to, it.unitPrice) },
                    ),
                    specs = SpecsDomainModel(
                        size = SizeDomainModel(specs.size.min.toFloat(), specs.size.max.toFloat()),
                        borders = specs.borders?.let { borders ->
                            BordersDomainModel(
                                borders.outer?.let { OuterBorderDomainModel(it.minStart.toFloat(), it.minEnd.toFloat(), it.maxStart.toFloat(), it.maxEnd.toFloat()) },
                                borders.inner?.let { InnerBorderDomainModel(it.minStart.toFloat(), it.minEnd.toFloat(), it.maxStart.toFloat(), it.maxEnd.toFloat()) },
                            )
                        },
                        supportedOrientations = specs.supportedOrientations.map { it.name.lowercase() },
                        dpi = DpiDomainModel(specs.dpi.minDpi, specs.dpi.maxDpi),
                        editMode = specs.editMode.name.lowercase(),
                        pageCount = specs.pageCount,
                        bleedSize = specs.bleedSize,
                    ),
                    default = product.id == defaultId,
                    relatedSquareProductId = product.relatedSquareProductId,
                )
            },
            groups = groups.map { group ->
                GroupDomainModel(
                    id = group.id,
                    default = group.default,
                    labels = GroupLabelDomainModel(group.labels.name),
                    products = group.products.mapIndexed { index, product ->
                        GroupProductDomainModel(product.id, product.labels.shortName, index == 0, group.projectionUrl)
                    },
                    projectionUrl = group.projectionUrl,
                )
            },
        )
    }

    /** HomepageDto to CatalogHomepageDomainModel, the category tiles by rank. */
    @JvmStatic
    fun N(data: Any?): CatalogHomepageDomainModel {
        val dto = data as HomepageDto
        // sortedBy is stable, so tiles with equal rank keep their API order; ranks 3, 1, 2 come
        // out as 1, 2, 3.
        return CatalogHomepageDomainModel(
            dto.id,
            dto.categoryHomepages.sortedBy { it.rank }
                .mapTo(ArrayList()) { CatalogCategoryHomepageDomainModel(it.id, it.previewUrl, it.iconUrl, it.name, it.rank) },
        )
    }

    /** CategoryDto to CatalogV2CategoryDomainModel, its product pages by rank (null entries dropped). */
    @JvmStatic
    fun O(data: Any?): CatalogV2CategoryDomainModel {
        val dto = data as CategoryDto
        // Null product pages are removed before sorting, so a null entry neither fails the sort
        // nor reaches the model; the category's own fields are copied unchanged.
        return CatalogV2CategoryDomainModel(
            dto.id, dto.name, dto.description, dto.rank, dto.previewUrl, dto.section,
            dto.productPages.filterNotNull().sortedBy { it.rank }
                .mapTo(ArrayList()) { CatalogV2CategoryProductPageSummaryDomainModel(it.id, it.name, it.previewUrl, it.rank) },
        )
    }

    /** CatalogDto to CatalogV2DomainModel (its display name as the name), sections and categories by rank. */
    @JvmStatic
    fun P(data: Any?): CatalogV2DomainModel {
        val dto = data as CatalogDto
        // Sections and categories are sorted separately by rank; each category keeps only its
        // section id, so categories are not nested under their sections here.
        return CatalogV2DomainModel(
            dto.id,
            dto.displayName,
            dto.sections.sortedBy { it.rank }.mapTo(ArrayList()) { CatalogV2SectionDomainModel(it.id, it.name, it.rank) },
            dto.categories.sortedBy { it.rank }
                .mapTo(ArrayList()) { CatalogV2CategorySummaryDomainModel(it.id, it.section, it.name, it.previewUrl, it.rank) },
        )
    }

    /** SimulationDto to SimulationDomainModel. */
    @JvmStatic
    fun Q(data: Any?): SimulationDomainModel {
        val dto = data as SimulationDto
        // A field-for-field copy of url, width and position, with no defaults or checks.
        return SimulationDomainModel(dto.url, dto.width, dto.position)
    }

    /** ProductPageDto to OptionSet: one option group per format, the media with their images by position. */
    @JvmStatic
    fun R(data: Any?): OptionSet {
        val dto = data as ProductPageDto
        // Media keep API order, and a null designId becomes an empty string. Null simulations are
        // dropped but the rest stay unsorted, while detail images are sorted by position.
        return OptionSet(
            id = dto.id,
            categoryId = dto.categoryId,
            name = dto.name,
            description = dto.description,
            licenseLegalLines = dto.licenseLegalLines,
            media = dto.media.mapTo(ArrayList()) { media ->
                ProductPageMediaDomainModel(
                    format = media.format,
                    designId = media.designId?.toString().orEmpty(),
                    productSize = ProductSize(media.productSize.min.toFloat(), media.productSize.max.toFloat()),
                    simulations = media.simulations.filterNotNull()
                        .mapTo(ArrayList()) { ProductPageSimulationDomainModel(it.url, it.width, it.position) },
                    productFormatRadioIcons = media.productFormatRadioIcons,
                    productDetailsImages = media.productDetailsImages.filterNotNull().sortedBy { it.position }
                        .mapTo(ArrayList()) { ProductPageImageDomainModel(it.url, it.position) },
                )
            },
            groups = dto.productsWithFormat.map { format ->
                val size = dto.media.firstOrNull { it.format == format.format }?.productSize
                    ?.let { OptionDetails(OptionSize(it.min.toFloat(), it.max.toFloat())) }
                // Each format's size comes from the first media item with the same format string,
                // so with media A4 then A5 the A4 format gets the A4 size. A format with no
                // matching media gives every option a null size. Every entry of format.products
                // becomes its own ProductOption sharing that size.
                OptionGroup(format.format, format.products.map { ProductOption(it, size) })
            },
            tags = dto.tags.map { it.label },
        )
    }
}
