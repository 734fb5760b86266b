package gallery

/**
 * The gallery's "Allow all photos" callback under the name ScreenHelpersKt.GalleryPermissionScreen calls it (kind 0
 * under no photos selected, kind 1 in the limited-access banner): the first commit's app.gallery3.PermissionsTapDispatcher,
 * which sends ChangePermissionsTapped to onEvent and opens the app's system settings.
 */
typealias GalleryContextEventLambda = app.gallery3.PermissionsTapDispatcher
