package catalog

import kotlinx.serialization.KSerializer

// The names that the catalog DTOs and serializers give to classes that stand here under other names.
typealias CatalogCategoryDto = CategoryDto
typealias TagGroupDto = CatalogTagGroupDto
typealias MediaSimulationDto = SimulationDto
typealias ProductWithFormatDto = ProductsWithFormatDto
typealias DesignDto = CatalogDesignSummaryDto
typealias CategoryId = String

// The companions' serializer(), as the serialization plugin would write it, for the DTOs it is called on.
fun SimulationDto.Companion.serializer(): KSerializer<SimulationDto> = SimulationDtoSerializer
fun MediaDto.Companion.serializer(): KSerializer<MediaDto> = MediaDtoSerializer
fun ProductsWithFormatDto.Companion.serializer(): KSerializer<ProductsWithFormatDto> = ProductsWithFormatDtoSerializer
fun CatalogTagDto.Companion.serializer(): KSerializer<CatalogTagDto> = CatalogTagDtoSerializer
fun CatalogDesignSummaryDto.Companion.serializer(): KSerializer<CatalogDesignSummaryDto> = CatalogDesignSummaryDtoSerializer
fun CategoryDto.Companion.serializer(): KSerializer<CategoryDto> = CategoryDtoSerializer
