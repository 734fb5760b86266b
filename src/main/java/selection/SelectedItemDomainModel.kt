/*
 * Holds one selected image with its size, selection time and origin; id defaults to a fresh random
 * token.
 */
package selection

import app.crop.RandomToken

data class SelectedItemDomainModel(
    val id: String = RandomToken.generateToken(),
    val imageUriString: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val selectedTimestamp: Long,
    val origin: String,
    val fromPhotoPicker: Boolean = false
)
