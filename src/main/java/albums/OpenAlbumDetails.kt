/*
 * Carries an album's name and id as the action that opens its details, with equality, hash and
 * text built by hand from both fields.
 */
package albums

class OpenAlbumDetails(val albumName: String, val albumId: String) : AlbumAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenAlbumDetails) return false

        if (albumName != other.albumName) return false
        if (albumId != other.albumId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = albumName.hashCode()
        // The 31 multiplier makes instances with equal name and id hash alike, matching equals.
        result = 31 * result + albumId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenAlbumDetails(albumName=$albumName, albumId=$albumId)"
    }
}
