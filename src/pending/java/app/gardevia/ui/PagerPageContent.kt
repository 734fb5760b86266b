/*
 * Composes one pager page from items: it preloads a cropped, filtered preview of the item's image,
 * then shows either a designer panel wired to onContain callbacks or an AndroidView crop view. The
 * designer check drives both the branch and a shared alpha animation, so returning from a designer
 * fades the crop view in. Callbacks are remembered against the values they capture, so
 * recomposition reuses them.
 */
package app.gardevia.ui

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.viewinterop.AndroidView
import app.gardevia.actions.DesignerActionCallback
import app.gardevia.designer.DesignerPanel
import app.gardevia.model.CropItemState
import app.gardevia.model.CustomDesigner
import app.gardevia.model.NoDesigner
import app.gardevia.model.TemplateDesigner
import app.gardevia.transform.CropTransformation
import app.gardevia.transform.FilterTransformation
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.transformations

// Page of the horizontal pager: the designer panel when the item has a designer, otherwise the crop view.
class PagerPageContent(
    private val items: List<CropItemState>,
    private val instanceToken: android.content.Context,
    private val basePage: Int,
    private val groupCount: Int,
    private val gridSize: Int,
    private val onDisplay: (Int) -> Unit,
    private val containers: Int,
    private val onContain: (Int) -> Unit,
    private val minSize: Int,
    private val outerMinSize: MutableState<Int>,
) {
    @Composable
    fun invoke(scope: PagerScope, page: Int) {
        // Pages past the end of items compose nothing.
        if (page >= items.size) return
        // Read on every composition, so changes to any field of the item are seen.
        val item = items[page]
        val itemInfo = item.itemInfo
        val filter = item.filter
        // Null and NoDesigner both count as having no designer; the same test picks the branch
        // below.
        val hideCropView = item.designer != null && item.designer != NoDesigner
        // Keyed on the image URL, crop rectangle and filter settings, so the preload is queued
        // again only when one of them changes.
        remember(
            itemInfo.imageUrl, itemInfo.cropLeft, itemInfo.cropTop, itemInfo.cropRight, itemInfo.cropBottom,
            filter.id, item.filterIntensity, item.filterBrightness, item.filterContrast,
        ) {
            // Preload the cropped and filtered preview.
            val request = ImageRequest.Builder(instanceToken)
                .data(itemInfo.imageUrl)
                .size(1600, 1600)
                .transformations(
                    listOf(
                        CropTransformation(itemInfo.cropLeft, itemInfo.cropTop, itemInfo.cropRight, itemInfo.cropBottom, null),
                        FilterTransformation(filter, item.filterIntensity, item.filterBrightness, item.filterContrast),
                    )
                )
                .build()
            // Enqueue starts the load asynchronously on the app-wide Coil loader and does not wait
            // for it.
            SingletonImageLoader.get(instanceToken).enqueue(request)
            request
        }
        // Called before the branch so its value survives switching: after a designer is removed,
        // alpha moves from 0 to 1 over 150 ms while the crop view is shown.
        val alpha = animateFloatAsState(if (hideCropView) 0f else 1f, tween(150), label = "designer_alpha")
        Box(Modifier.fillMaxSize()) {
            val designer = item.designer
            if (designer != null && designer !is NoDesigner) {
                // Only CustomDesigner supplies extraStyle and isCustomized; other designers get
                // null and false.
                val customDesigner = designer as? CustomDesigner
                val extraStyle = customDesigner?.extraStyle
                val isCustom = designer is CustomDesigner
                val isCustomized = customDesigner?.isCustomized == true
                // Each callback is remembered against the values it captures, so its instance
                // stays the same across recompositions until one of them changes.
                DesignerPanel(
                    designer.enabled,
                    designer.selectedIndex,
                    designer.scale,
                    designer.flipped,
                    designer.style,
                    item.designerX,
                    item.designerY,
                    item.designerScale,
                    item.designerRotation,
                    designer is TemplateDesigner,
                    isCustom,
                    isCustomized,
                    designer.style,
                    extraStyle,
                    null,
                    remember(onContain, item, designer) { DesignerItemCallback(onContain, item, designer) },
                    remember(onContain) { DesignerActionCallback(onContain, 12) },
                    remember(designer, onContain, item) { DesignerItemCallback(designer, onContain, item, 2) },
                    remember(designer, onContain, item) { DesignerItemCallback(designer, onContain, item, 0) },
                    !item.designerLocked,
                    remember(onContain) { m0.g_2(onContain, 1) },
                    remember(onContain) { DesignerActionCallback(onContain, 7) },
                    remember(onContain) { DesignerActionCallback(onContain, 8) },
                    remember(onContain) { DesignerActionCallback(onContain, 9) },
                    remember(onContain) { DesignerActionCallback(onContain, 10) },
                    remember(onContain) { DesignerActionCallback(onContain, 11) },
                )
            } else {
                // Factory and update callbacks take the same arguments and differ only in the
                // final 0 or 1; minSize and outerMinSize are not keys, so changing them alone
                // keeps the old instances.
                val factory = remember(item, basePage, groupCount, gridSize, onDisplay, page, containers) {
                    CropViewCallback(item, basePage, groupCount, minSize, gridSize, onDisplay, page, containers, outerMinSize, 0)
                }
                val modifier = Modifier.alpha(alpha.value)
                val update = remember(item, basePage, groupCount, gridSize, onDisplay, page, containers) {
                    CropViewCallback(item, basePage, groupCount, minSize, gridSize, onDisplay, page, containers, outerMinSize, 1)
                }
                // AndroidView builds the crop view through factory and applies update to it after
                // creation and on later updates.
                AndroidView(factory, modifier, update)
            }
        }
    }
}
