package permissions

/** The location permission status under the name MainActivity compares (`PermissionState.DENIED`). */
typealias PermissionState = permission.LocationPermission
