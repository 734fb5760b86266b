/*
 * Fills a lazy list scope with the screen's blocks in this order: header, sizes, select button,
 * info, one entry per product.items element, then the discount block for the chosen size and the
 * cross-sell block when present. ProductSelectionScreen reuses one instance while its inputs hold.
 * Each invoke reads activeSection.h() again to pick the current size.
 */
package productselection

import app.callbacks.h_2

import l0.d0_2
import l0.v_2

import productactions.ComposeLambda as ComposeLambdaBp
import app.ui.lambda.DispatchingLambda

import app.quantity.ProductSuccess

import productheader.ComposeLambda as ComposeLambdaUi

import productinfo.ComposeLambda
import productinfo.ItemContentType

import productitems.ItemContent

import productsections.SectionContent

import u1.w0_2

import y.h2_2
import y.j0_2

internal class ProductSelectionListBuilder(
    private val product: ProductSuccess,
    private val sharedTransitionScope: h2_2,
    private val animatedVisibilityScope: j0_2,
    private val onBackPressed: hy.a_2,
    private val onFaqClicked: hy.a_2,
    private val listState: d0_2,
    private val activeSection: w0_2,
    private val onProductSizeSelected: Function1<*, *>,
    private val onSelectButtonClicked: Function1<*, *>,
    private val onRaldaVoItemsClicked: hy.a_2,
    private val onCrossSellItemClicked: hy.n
) : (v_2) -> Unit {
    /**
     * Each block is wrapped in h_2 with its own integer and true, then passed to v_2.a. The items
     * block instead goes through t with product.items.size, plus a content type lambda and an item
     * lambda built over the same list.
     */
    override fun invoke(lazyListScope: v_2) {
        val header = ComposeLambdaUi(
            sharedTransitionScope, product, animatedVisibilityScope, onBackPressed, onFaqClicked, 6
        )
        v_2.a(lazyListScope, h_2(header, -1741520741, true), 3)
        val sizes = SectionContent(product, listState, activeSection, onProductSizeSelected, 7)
        v_2.a(lazyListScope, h_2(sizes, -746122094, true), 3)
        val selectButton = ComposeLambdaBp(onSelectButtonClicked, product, activeSection)
        v_2.a(lazyListScope, h_2(selectButton, 1638318547, true), 3)
        val info = ComposeLambda(product, 10)
        v_2.a(lazyListScope, h_2(info, -272208108, true), 3)
        val listItems = product.items
        val size = listItems.size
        val contentType = ItemContentType(16, listItems)
        val itemContent = ItemContent(2, listItems)
        lazyListScope.t(size, null, contentType, h_2(itemContent, 802480018, true))
        // Optional sections only appear when the product provides them
        val raldaVo = product.sizes[activeSection.h()].raldaVo
        if (raldaVo != null) {
            val discount = DispatchingLambda(13, raldaVo, onRaldaVoItemsClicked)
            v_2.a(lazyListScope, h_2(discount, 1833269755, true), 3)
        }
        val crossSellProducts = product.crossSellProducts
        if (crossSellProducts != null) {
            val crossSell = SectionContent(crossSellProducts, onCrossSellItemClicked, product, activeSection, 8)
            v_2.a(lazyListScope, h_2(crossSell, 1611105983, true), 3)
        }
    }
}
