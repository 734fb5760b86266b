package galleryui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.gallery3.GalleryTab

/*
 * The gallery permission screen's parts under the names ScreenHelpersKt.GalleryPermissionScreen calls them by (as
 * compiled code: the composer and the changed flags last): the screens of app.gallery5.GalleryScreensKt.
 */

/** The gallery is loading: GalleryLoadingScreen's placeholder blocks and grid. */
fun GalleryLoadingContent(modifier: Modifier?, composer: Composer, changed: Int) =
    app.gallery5.GalleryLoadingScreen(modifier ?: Modifier, composer, changed)

/** The tab row of [GalleryTab]'s entries; a tap hands the tab to [onTabSelected]. */
fun GalleryTabRow(selectedTab: GalleryTab, onTabSelected: (Any?) -> Unit, composer: Composer, changed: Int) =
    app.gallery5.GalleryTabRow(selectedTab, onTabSelected, composer, changed)

/** Limited access: the prompt with its "update permission" link, and "Add more photos" (only with [showAddMoreButton]). */
fun LimitedPhotosAccessBanner(onAddMore: () -> Unit, onAllowAll: () -> Unit, showAddMoreButton: Boolean, composer: Composer, changed: Int) =
    app.gallery5.LimitedAccessBanner(onAddMore, onAllowAll, showAddMoreButton, composer, changed)

/** No media permission: the title, and a button that asks the system ([canRequestSystemPermission]) or opens the settings. */
fun MediaPermissionDeniedContent(canRequestSystemPermission: Boolean, onRequestPermission: () -> Unit, composer: Composer, changed: Int) =
    app.gallery5.PermissionRequiredState(canRequestSystemPermission, onRequestPermission, composer, changed)

/** Limited access and no photo chosen: "Add photos" and the limited-access banner's link. */
fun NoPhotosSelectedContent(onAddPhotos: () -> Unit, onAllowAll: () -> Unit, composer: Composer, changed: Int) =
    app.gallery5.EmptyGalleryState(onAddPhotos, onAllowAll, composer, changed)
