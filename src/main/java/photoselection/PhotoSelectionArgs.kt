package photoselection

/** What opens the product selector: the screen it is opened from and the product chosen there, if any. */
data class PhotoSelectionArgs(
    val origin: String = "gallery",
    val productId: String? = null,
)
