package gallery

/** The media permission as the gallery sees it: the app's [permission.MediaPermission] (granted, partial, denied). */
typealias PermissionStatus = permission.MediaPermission

/** A media permission result; [forceRefresh] makes the photo loader query the device again instead of reusing its photos. */
data class PermissionState(val forceRefresh: Boolean, val status: PermissionStatus)
