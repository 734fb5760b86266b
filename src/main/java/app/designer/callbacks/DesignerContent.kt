/*
 * Renders the designer's upgrade card inside the app theme and reacts when a different layer is
 * selected, with kind choosing the branch. Kind 0 is a composable body that builds a kind-1
 * instance and hands it, through c2.m_2.c, to AppTheme.Content. Kind 1 shows
 * CommonUtils.UpgradeDialog for fragment.upgradeCard while fragment.upgradeVisible is true, with
 * UpgradeCardAction instances as the button callbacks. Any other kind takes a Layer and a
 * ToolsState and publishes the tools that fit the new layer to the designer view model.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.designer.callbacks

import androidx.compose.runtime.Composer
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import app.log.CommonUtils
import app.designer.layers.EditMode
import app.designer.layers.ToolsState
import java.util.Locale
import layer.ImageLayer
import layers.Layer
import layer.TextLayer
import theme.AppTheme

/**
 * Themed upgrade card content, and the handling of a newly selected layer.
 */
class DesignerContent(
    val fragment: DesignerFragment,
    val kind: Int,
) : (Any, Any) -> Unit {
    /**
     * p1 and p2 are cast by kind: (Composer, Int) for kinds 0 and 1, (Layer, ToolsState)
     * otherwise; a mismatched pair throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any) {
        val index = this.kind
        if (index != 0) {
            if (index != 1) {
                val layer = p1 as Layer
                val toolsState = p2 as ToolsState
                val vm = fragment.designerViewModel
                val mutableState = vm.mutableUiState
                // Selecting the layer already stored in designState leaves the published tools as
                // they are, but the hint below is hidden either way.
                if (vm.designState != layer) {
                    // An image layer whose content has no crop set opens with the REPLACE tool
                    // already chosen.
                    if (layer is ImageLayer && !layer.getContent().getCropSet()) {
                        val s = DesignerViewModel.toolsFor(layer)
                        s.setSelectedTool(EditMode.REPLACE)
                        mutableState.value = s
                    } else if (layer is TextLayer) {
                        val s = DesignerViewModel.toolsFor(layer)
                        // A text layer with empty text starts in EDIT mode; with any text the
                        // defaults from toolsFor are kept.
                        if (layer.getContent().getTextViewText().isEmpty()) {
                            s.setSelectedTool(EditMode.EDIT)
                        }
                        mutableState.value = s
                    } else {
                        val s = DesignerViewModel.toolsFor(layer)
                        mutableState.value = s
                    }
                    vm.designState = layer
                }
                // 4 is View.INVISIBLE, so the hint keeps its layout space; nothing happens while
                // the binding value is null.
                fragment.viewBindingDelegate.value?.selectionHint?.visibility = 4
                return
            }
            val composer = p1 as Composer
            val changed = p2 as Int
            // When the low two bits of changed equal 2 the caller reports no changed inputs, so
            // Compose may skip and skipToGroupEnd keeps the earlier output.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                val isUpgradeVisible = fragment.upgradeVisible.value
                // Both a true flag and a non-null card are needed; clearing either, as
                // UpgradeCardAction does, takes the empty group below.
                if (isUpgradeVisible && fragment.upgradeCard != null) {
                    composer.startReplaceableGroup(868836532)
                    val product = fragment.upgradeCard
                    if (product == null) {
                        composer.startReplaceableGroup(1164128717)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1164128718)
                        val label = product.productId
                        // Locale.US fixes a dot separator and two decimals, so a price of 4.5
                        // shows as "4.50".
                        val price = String.format(Locale.US, "%.2f", product.price)
                        val currency = product.currency
                        // Only USD is rendered; any other currency throws during composition
                        // instead of showing a price.
                        if (currency != "USD") {
                            throw IllegalStateException("currency is not handled: $currency")
                        }

                        // Each rememberedValue call reads the next slot, so the three callbacks
                        // keep their slots only while these blocks run in this order; a new
                        // fragment or product instance rebuilds the action, otherwise the stored
                        // one is reused.
                        val closeChanged = composer.changedInstance(fragment) or composer.changedInstance(product)
                        var onClose = composer.rememberedValue()
                        if (closeChanged || onClose === Composer.Empty) {
                            onClose = UpgradeCardAction(fragment, product, 0)
                            composer.updateRememberedValue(onClose)
                        }

                        val upgradeChanged = composer.changedInstance(fragment) or composer.changedInstance(product)
                        var onUpgrade = composer.rememberedValue()
                        if (upgradeChanged || onUpgrade === Composer.Empty) {
                            onUpgrade = UpgradeCardAction(fragment, product, 1)
                            composer.updateRememberedValue(onUpgrade)
                        }

                        val noThanksChanged = composer.changedInstance(fragment) or composer.changedInstance(product)
                        var onNoThanks = composer.rememberedValue()
                        if (noThanksChanged || onNoThanks === Composer.Empty) {
                            onNoThanks = UpgradeCardAction(fragment, product, 2)
                            composer.updateRememberedValue(onNoThanks)
                        }

                        CommonUtils.UpgradeDialog(
                            null,
                            label,
                            price,
                            null,
                            null,
                            onClose as () -> Unit,
                            onUpgrade as () -> Unit,
                            onNoThanks as () -> Unit,
                            composer,
                            0,
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1166128032)
                    composer.endReplaceableGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return
        } else {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                AppTheme.Content(c2.m_2.c(-1608032670, DesignerContent(fragment, 1), composer) as Function2<Composer, Int, Unit>, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            return
        }
    }
}
