package app.designer.fonts

import androidx.lifecycle.r1_2
import app.designer.layers.DesignView
import app.enums.LayoutItem
import app.enums.ProductSize
import com.quarera.crop_imageview.model.FilterModel
import frames.FrameRect
import kotlinx.coroutines.sync.withLock

/**
 * Binds the design view and its font sources to [controller] and collects the fonts of
 * [initialItems], all while holding the controller's lock.
 */
internal suspend fun applyFonts(
    controller: DesignFontController,
    designView: DesignView,
    filterModel: FilterModel,
    elements: ProductSize,
    productFrame: FrameRect,
    initialItems: List<LayoutItem>
) {
    controller.loadJob.withLock {
        controller.designView = designView
        controller.activeFontManager = r1_2(controller.fontManager, filterModel, controller.scope)
        controller.elements = elements
        controller.fontSource = productFrame
        // Runs after every lateinit field is set, since collectFonts invalidates designView;
        // holding loadJob until collection finishes makes a second call wait before rebinding.
        controller.collectFonts(initialItems)
    }
}
