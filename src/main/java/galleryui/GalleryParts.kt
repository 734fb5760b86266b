package galleryui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.gallery3.GalleryTab
import com.quarera.pelredor.cvs.R

/*
 * The gallery permission screen's parts (called by ScreenHelpersKt.GalleryPermissionScreen as compiled code: the
 * composer and the changed flags last).
 */

@Suppress("UNCHECKED_CAST")
private fun show(content: @Composable () -> Unit, composer: Composer) = (content as (Composer, Int) -> Unit)(composer, 0)

/** The gallery is loading: a centred progress indicator. */
fun GalleryLoadingContent(modifier: Modifier?, composer: Composer, changed: Int) = show({
    Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}, composer)

/** The tab row of [GalleryTab]'s entries; a tap hands the tab to [onTabSelected]. */
fun GalleryTabRow(selectedTab: GalleryTab, onTabSelected: (Any?) -> Unit, composer: Composer, changed: Int) = show({
    TabRow(selectedTabIndex = selectedTab.ordinal) {
        GalleryTab.entries.forEach { Tab(it == selectedTab, { onTabSelected(it) }, text = { Text(stringResource(it.titleRes)) }) }
    }
}, composer)

/** Limited access: the prompt, "Add more photos" (only with [showAddMoreButton]) and "Allow all photos". */
fun LimitedPhotosAccessBanner(onAddMore: () -> Unit, onAllowAll: () -> Unit, showAddMoreButton: Boolean, composer: Composer, changed: Int) = show({
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.gallery_limited_photos_access_prefix) + " " + stringResource(R.string.gallery_limited_photos_access_highlighted) + " " + stringResource(R.string.gallery_limited_photos_access_suffix))
        Row {
            if (showAddMoreButton) TextButton(onAddMore) { Text(stringResource(R.string.gallery_limited_photos_access_add_more_photos_button)) }
            TextButton(onAllowAll) { Text(stringResource(R.string.gallery_limited_photos_access_update_permission_button)) }
        }
    }
}, composer)

/** No media permission: the title, and a button that asks the system ([canRequestSystemPermission]) or opens the settings. */
fun MediaPermissionDeniedContent(canRequestSystemPermission: Boolean, onRequestPermission: () -> Unit, composer: Composer, changed: Int) = show({
    Message(R.string.gallery_need_permission_title, if (canRequestSystemPermission) R.string.gallery_need_permission_system_dialog_redirect_button else R.string.gallery_need_permission_settings_redirect_button, onRequestPermission)
}, composer)

/** Limited access and no photo chosen: "Add photos" and "Allow all photos". */
fun NoPhotosSelectedContent(onAddPhotos: () -> Unit, onAllowAll: () -> Unit, composer: Composer, changed: Int) = show({
    Column {
        Message(R.string.gallery_no_photos_selected_title, R.string.gallery_no_photos_selected_add_photos, onAddPhotos)
        TextButton(onAllowAll, Modifier.align(Alignment.CenterHorizontally)) { Text(stringResource(R.string.gallery_limited_photos_access_update_permission_button)) }
    }
}, composer)

@Composable
private fun Message(titleRes: Int, buttonRes: Int, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(titleRes))
        Button(onClick) { Text(stringResource(buttonRes)) }
    }
}
