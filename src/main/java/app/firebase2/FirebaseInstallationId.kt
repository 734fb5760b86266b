package app.firebase2

/** A value object for the Firebase installation ID (FID) and auth token.  */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
