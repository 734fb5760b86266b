package gallery

/** The media permission as the gallery sees it (written from its callers: the permission result and the photo loader). */
enum class PermissionStatus { GRANTED, PARTIAL, DENIED }

/** A media permission result; [forceRefresh] makes the photo loader query the device again instead of reusing its photos. */
data class PermissionState(val forceRefresh: Boolean, val status: PermissionStatus)
