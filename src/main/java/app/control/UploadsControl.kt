package app.control

/** Turns the background uploads of the cart's photos on or off (UploadManager). */
interface UploadsControl {
    fun setUploadsEnabled(enabled: Boolean)
}
