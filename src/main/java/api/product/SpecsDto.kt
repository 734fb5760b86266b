/*
 * Describes a product's specs, including size, dpi, supported orientations, edit mode, page count
 * and bleed size. Nullable fields cover optional parts such as borders or augmented-reality
 * settings. @Serializable provides its default serializer.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable
data class SpecsDto(
    val size: api.product.SizeDto,
    val coverSize: api.product.SizeDto?,
    val borders: api.product.BordersDto?,
    val dpi: api.product.DpiDto,
    val repeatHorizontal: Int?,
    val repeatVertical: Int?,
    val supportedOrientations: List<api.product.SupportedOrientationsDto>,
    val previewOverlays: api.product.PreviewOverlaysDto?,
    val augmentedReality: api.product.AugmentedRealityDto?,
    val editMode: api.product.EditModeDto,
    val pageCount: Int,
    val bleedSize: Double,
    val variantInfo: api.product.VariantInfoDto?
) {
    companion object;
}
