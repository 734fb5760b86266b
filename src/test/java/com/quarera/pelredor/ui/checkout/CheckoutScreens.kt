/*
 * Lets Robolectric tests read and drive the checkout's Compose screens through their semantics
 * trees. Every query rebuilds a flat list of unmerged semantics nodes from the activity window's
 * view hierarchy. A node is found by test tag first, then by shown text. The customer form's
 * untagged fields are found by their position among the editable nodes. Focus, typing and clicks
 * call a node's semantics action directly and then idle the main looper, so the next read sees the
 * result. cartPrint builds a 4x6 print cart item, which gets one photo page only when a URI is
 * given.
 */
package com.quarera.pelredor.ui.checkout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.enums.ImageType
import sq.CropMode
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper

/** The checkout's Compose screens as a test reads them: texts and test tags of the semantics tree. */
class CheckoutScreens(private val activity: Activity) {
    /**
     * Nothing is cached, so each lookup walks the whole hierarchy again and always sees the
     * current tree.
     */
    private fun nodes(): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<SemanticsNode>) {
        // A Compose root contributes its unmerged tree, so a button's label stays a node of its
        // own and is not merged into the button.
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, into)
        // The walk is depth-first and in child order, so the list follows the on-screen tree order
        // that withText and customerField rely on.
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun collect(node: SemanticsNode, into: MutableList<SemanticsNode>) {
        // Adding the parent before its children gives pre-order.
        into += node
        node.children.forEach { collect(it, into) }
    }

    /**
     * A node with several text entries contributes each of them; nodes without Text contribute
     * nothing.
     */
    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The first exact tag match in tree order wins. customerField is asked only when no node
     * carries the tag.
     */
    private fun tagged(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: customerField(tag)

    /** The customer form tags none of its text fields: they are found by their order under its title. */
    private fun customerField(key: String): SemanticsNode? {
        // Any key not in this list gives -1, and the lookup returns null.
        val index = listOf("firstName", "lastName", "phone", "email").indexOf(key)
        // This only applies while the form's title is shown.
        if (index < 0 || "Your information" !in texts()) return null
        // There must be exactly four text-settable nodes, or the result is null rather than a
        // wrong field. For example, "phone" has index 2 and gets the third editable node in tree
        // order.
        return nodes().filter { it.config.contains(SemanticsActions.SetText) }.takeIf { it.size == 4 }?.get(index)
    }

    /**
     * Takes the last node in tree order that has an entry exactly equal to the text.
     */
    private fun withText(text: String) = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Idles the main looper until [condition] holds (the backend answers on other threads), or fails. */
    fun awaitUntil(what: String, condition: CheckoutScreens.() -> Boolean) {
        // The deadline is 30 s of wall-clock time.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Idling comes before each check, so work posted to the main thread by background
            // results runs first.
            ShadowLooper.idleMainLooper()
            if (condition()) return
            // The sleep gives the backend's threads time to answer between rounds.
            Thread.sleep(20)
        }
        // The failure message lists every text on screen.
        fail("Timed out waiting for $what; shown: ${texts()}")
    }

    /**
     * This is also true for a customer field key while the form is shown, through the positional
     * fallback.
     */
    fun hasTag(tag: String) = tagged(tag) != null

    /** Whether the node with [tagOrText], or the clickable that holds it, is enabled. */
    fun enabled(tagOrText: String): Boolean {
        // A missing node gives false here, where the actions below throw.
        var node = tagged(tagOrText) ?: withText(tagOrText) ?: return false
        // Climbs to the nearest node, itself included, that is clickable or marked disabled. For
        // example, a disabled button's label has neither, so the walk stops at the button.
        // Reaching the root with neither gives false.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null && !node.config.contains(SemanticsProperties.Disabled)) node = node.parent ?: return false
        return !node.config.contains(SemanticsProperties.Disabled)
    }

    /** Gives the field with [tag] the focus, as a tap on it does. */
    fun focus(tag: String) {
        // The double-bang calls throw if the tag is unknown or the node cannot take focus, which
        // fails the test at that point.
        tagged(tag)!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    fun type(tag: String, text: String) {
        // The whole text is passed as one AnnotatedString in a single SetText call.
        tagged(tag)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    fun click(tagOrText: String) {
        // Tries the tag first, then the text. The call throws if neither matches.
        val node = tagged(tagOrText) ?: withText(tagOrText)!!
        var clickable: SemanticsNode? = node
        // Climbs to the nearest clickable node, itself included.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        // The call throws when no ancestor up to the root is clickable.
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}

/** A cart item of [quantity] prints of [productId] (a product of the backend replacement's data). */
fun cartPrint(itemId: String, productId: String, quantity: Int, photoUri: String? = null) = CartItem(
    itemId = itemId,
    designInfo = CartItemDesignInfoDomainModel("$itemId-design", itemId, null, null, null, listOfNotNull(photoUri?.let { uri ->
        CartItemDesignPageDomainModel("$itemId-page", listOf(AssetLayerDomainModelWithPositionDomainModel(
            CartItemAssetLayerDomainModel(
                id = "$itemId-layer", positionId = "$itemId-pos", positionInView = 0, designInfoId = "$itemId-design",
                brightness = 0f, contrast = 1f, saturation = 1f, filterId = "NORMAL", imageType = ImageType.LOCAL_IMAGE,
                imageUriString = uri, imageWidth = 1800, imageHeight = 1200, rotation = 0f,
                cropInfo = CropAreaDomainModel(CropInfoDomainModel(top = 0f, left = 0f, right = 1f, bottom = 1f)), cropMode = CropMode.FILL,
            ),
            CartItemDesignPageLayerPositionDomainModel("$itemId-pos", 0f, 0f, 1f, 1f, 0f),
        )))
    })),
    productId = productId, productSizeMin = 4f, productSizeMax = 6f,
    productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
    productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
    productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
    productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
    productName = "Print 4x6", isCustomCrop = false, price = 0.3, currency = "USD", quantity = quantity,
    additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
    origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
)
