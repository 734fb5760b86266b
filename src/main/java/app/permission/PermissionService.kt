package app.permission

/** The media permission's status and request (the host activity's manager, whose launchers are registered there). */
typealias PermissionService = permission.PermissionManager
