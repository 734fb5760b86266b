package permission

/**
 * A location permission status as [PermissionManager] reads it, and as its launcher's result emits it on
 * [PermissionManager.locationRequests]. [showRationale] is null until a request of it has been answered.
 */
data class LocationRequest(@JvmField val status: LocationPermission, val showRationale: Boolean? = null) {
    /** The same status, under the name MainActivity reads (`getPermissionStatus(..).state`). */
    val state: LocationPermission get() = status
}

/** A photo (media) permission status; emitted on [PermissionManager.mediaRequests] after a request. */
data class MediaRequest(@JvmField val status: MediaPermission, val showRationale: Boolean? = null)

/** The notification permission status; emitted on [PermissionManager.notificationRequests] after a request. */
data class NotificationRequest(@JvmField val status: NotificationChoice, val showRationale: Boolean? = null)
