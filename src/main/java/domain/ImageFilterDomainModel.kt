/*
 * Describes one image filter: its id, name, enabled flag and value matrix.
 */
package domain

data class ImageFilterDomainModel(
    val enabled: Boolean,
    val id: String,
    val matrix: List<Float>,
    val name: String
)
