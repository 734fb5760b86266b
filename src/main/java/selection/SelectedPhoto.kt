package selection

/** A photo as the gallery screens toggle it: its MediaStore id, its size and the screen it was picked on. */
data class SelectedPhoto(
    val id: Long,
    val width: Int,
    val height: Int,
    val source: String,
)
