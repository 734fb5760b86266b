package permissions

/** The onboarding's permission requests as ScreensKt.WelcomeNavHost names them: permission.PermissionManager. */
typealias PermissionService = permission.PermissionManager
