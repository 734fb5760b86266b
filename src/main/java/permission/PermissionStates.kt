package permission

/** The location permission as granted; the declaration order is relied on (CheckoutActivity's location handler). */
enum class LocationPermission { GRANTED_FINE, GRANTED_COARSE, DENIED }

/** The photo (media) permission: full, partial (selected photos) or none; the order maps to the gallery state. */
enum class MediaPermission { GRANTED, PARTIAL, DENIED }

/** The user's answer to the notification permission. */
enum class NotificationChoice { GRANTED, DENIED }

/** The authorizations the custom settings popup names (app_authorizations_* events). */
enum class PermissionType(val trackingName: String) {
    PHOTOS("photos"),
    LOCATION("location"),
    NOTIFICATIONS("notifications"),
}
