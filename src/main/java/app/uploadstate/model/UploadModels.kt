package app.uploadstate.model

/** A photo waiting for its upload, and whether its upload may start. */
data class PendingUpload(val photoId: String, val enabled: Boolean)

/** The background uploads' progress: photos uploaded of all. */
data class UploadProgress(val uploaded: Int = 0, val total: Int = 0)
