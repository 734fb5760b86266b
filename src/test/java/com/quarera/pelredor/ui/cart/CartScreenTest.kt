/*
 * Renders the cart tab over items put into Koin's CartManager and reads back what the Compose
 * screen shows. The test turns on the debug-build cart price limit and seeds two prints built by
 * print. It then opens the cart tab and uses waitForText to wait for the totals before and after a
 * quantity increase. waitForText walks the fragment's view tree and, for each Compose root, its
 * unmerged semantics tree, gathering every text. Other cart tests reuse print and waitForText
 * through an instance of this class.
 */
package com.quarera.pelredor.ui.cart

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.cart3.CartManager
import app.enums.ImageType
import cart2.CartViewModel
import cart2.IncreaseQuantity
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sq.CropMode
import storage.keyvalue.KeyValueStorage

/** The cart tab on the cart of CartManager: its items and total, a quantity change, the debug price limit's warning. */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cartTabShowsTheItemsTotalsAQuantityChangeAndThePriceLimit() {
        val koin = GlobalContext.get()
        // The debug menu's cart limits hold in debug builds only.
        koin.get<Context>().applicationInfo.flags = koin.get<Context>().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // With a 1.0 limit, the starting total stays under it and one more print goes over.
        koin.get<KeyValueStorage>().put("debug_cart_limit_price", 1.0, Double::class)
        val cart = koin.get<CartManager>()
        // Two prints at 0.39 each, quantity 1, for a total of 0.78.
        runBlocking { cart.addItem(print("a")); cart.addItem(print("b")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.cartLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last() as CartFragment

        val shown = waitForText(fragment) { "Total: $0.78" in it }
        assertTrue(shown.toString(), "2 items" in shown && "Print 4x6" in shown)

        // Item a goes to quantity 2, so 3 × 0.39 = 1.17, above the 1.0 limit, and the warning
        // should appear.
        fragment.getViewModel<CartViewModel>().onEvent(IncreaseQuantity("a"))
        val after = waitForText(fragment) { "Total: $1.17" in it && "Your cart can't exceed $1" in it }
        assertTrue(after.toString(), "Your cart can't exceed $1" in after)
    }

    /**
     * Up to 100 passes, 50 ms apart, each idling the main looper and collecting the texts afresh;
     * it returns the first list that satisfies until, or else the last one, leaving any failure to
     * the caller's assertion.
     */
    internal fun waitForText(fragment: CartFragment, until: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            texts = mutableListOf<String>().also { collect(fragment.requireView(), it) }
            if (until(texts)) return texts
            Thread.sleep(50)
        }
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // A view can be both a Compose root and a ViewGroup; both branches then run.
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, into)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun collect(node: SemanticsNode, into: MutableList<String>) {
        // Unmerged nodes hold only their own texts, so each descendant is visited in turn;
        // duplicates are kept, in tree order.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.children.forEach { collect(it, into) }
    }

    /**
     * Builds a 4x6 print at 0.39, quantity 1, with one page holding one full-frame local photo
     * layer; every id derives from itemId, so prints built with different ids share no layer,
     * position, design or page id.
     */
    internal fun print(itemId: String): CartItem {
        val layer = AssetLayerDomainModelWithPositionDomainModel(
            CartItemAssetLayerDomainModel(
                id = "$itemId-layer", positionId = "$itemId-pos", positionInView = 0, designInfoId = "$itemId-design",
                brightness = 0f, contrast = 1f, saturation = 1f, filterId = "NORMAL",
                imageType = ImageType.LOCAL_IMAGE, imageUriString = "file:///photo-$itemId.jpg",
                imageWidth = 1800, imageHeight = 1200, rotation = 0f,
                cropInfo = CropAreaDomainModel(CropInfoDomainModel(top = 0f, left = 0f, right = 1f, bottom = 1f)),
                cropMode = CropMode.FILL,
            ),
            CartItemDesignPageLayerPositionDomainModel("$itemId-pos", 0f, 0f, 1f, 1f, 0f),
        )
        // The timestamp comes from itemId's hash, so the same id always gives the same value.
        return CartItem(
            itemId = itemId,
            designInfo = CartItemDesignInfoDomainModel(
                "$itemId-design", itemId, null, null, null, listOf(CartItemDesignPageDomainModel("$itemId-page", listOf(layer))),
            ),
            productId = "print_4x6", productSizeMin = 4f, productSizeMax = 6f,
            productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
            productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
            productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
            productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
            productName = "Print 4x6", isCustomCrop = false, price = 0.39, currency = "$", quantity = 1,
            additionToCartTimestamp = itemId.hashCode().toLong(), bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
            origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
        )
    }
}
