/*
 * Describes one image by its uri string, pixel height and width, and origin; toString labels it
 * ImageItemDomainModel.
 */
package app.cart3

data class ImageItem(
    val imageUriString: String,
    val imageHeight: Int,
    val imageWidth: Int,
    val origin: String,
) {
    override fun toString(): String =
        "ImageItemDomainModel(imageUriString=$imageUriString, imageHeight=$imageHeight, " +
            "imageWidth=$imageWidth, origin=$origin)"
}
