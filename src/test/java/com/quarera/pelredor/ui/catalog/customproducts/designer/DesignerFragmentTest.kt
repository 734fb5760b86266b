package com.quarera.pelredor.ui.catalog.customproducts.designer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.cart3.CartManager
import app.designer.callbacks.UpgradeCardAction
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.TextLayerContentDomainModel
import app.cart.TextLayerDomainModel
import app.flow7.Success
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import layers.TextLayer
import sheets.clickText
import sheets.semanticsNodes
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.customproducts.products.CustomProductDetailsFragment
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.cart.ComposeWindows
import com.quarera.pelredor.ui.cart.click
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The designer opened from a card design's Select, as MainActivity hosts it. */
@RunWith(RobolectricTestRunner::class)
class DesignerFragmentTest {
    @get:Rule
    val backend = ShopBackendRule()

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    private val activity by lazy { controller.get() }

    @After
    fun tearDown() {
        try {
            controller.pause().stop().destroy()
        } finally {
            stopKoin()
        }
    }

    private fun shown() = activity.getNavHostFragment().childFragmentManager.fragments.last()

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Opens the designer from the Birthday Cards design's Select and puts a picked photo (by default 1500x2100) in its frame. */
    private fun designerWithPhoto(name: String = "card-photo.jpg", width: Int = 1500, height: Int = 2100): DesignerFragment {
        ShadowLooper.idleMainLooper()
        activity.getNavHostFragment().navController.navigate(R.id.customProductDetailsFragment, bundleOf("productId" to "birthday-cards"))
        awaitTexts(activity.window.decorView, "Select").tap("Select")
        idleUntil { shown() is DesignerFragment }
        val designer = shown() as DesignerFragment
        idleUntil { designer.multipleDesignHelper.currentDesign()?.photoFrame != null }

        pick(designer, name, width, height)
        return designer
    }

    /** The system picker returns a [width] x [height] photo [name]; it shows in the current page's frame. */
    private fun pick(designer: DesignerFragment, name: String, width: Int = 1500, height: Int = 2100) {
        designer.openPhotoPicker(false)
        val request = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, name).also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idleUntil { frame(designer).view.cropView.gestureImageView.imageUri?.toString()?.endsWith(name) == true }
    }

    private fun frame(designer: DesignerFragment) = designer.multipleDesignHelper.currentDesign()!!.photoFrame!!

    private fun validated(designer: DesignerFragment): CartItem {
        designer.binding.designerSaveButton.performClick()
        // Opened from the details' Select, the flat card carries the folded card's upgrade offer: declined, it stays flat.
        designer.upgradeCard?.let { UpgradeCardAction(designer, it, 2).invoke() }
        val cart = GlobalContext.get().get<CartManager>()
        idleUntil { runBlocking { cart.loadItems() }.isNotEmpty() }
        return runBlocking { cart.loadItems() }.single()
    }

    private fun validatedAsset(designer: DesignerFragment): CartItemAssetLayerDomainModel {
        val item = validated(designer)
        assertEquals("card-5x7-flat", item.productId)
        assertEquals("101", item.designInfo.designId)
        return (item.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset
    }

    /** The picked photo is laid out in the card's frame and Validate puts the design in the cart. */
    @Test
    fun pickedPhotoIsLaidOutAndValidatedIntoTheCart() {
        val designer = designerWithPhoto()
        assertEquals(activity.findViewById<View>(R.id.designerContainer), frame(designer).view.parent.parent)

        assertTrue(validatedAsset(designer).imageUriString!!.endsWith("card-photo.jpg"))
        // Once in the cart, the designer closes back to the design's details.
        idleUntil { shown() is CustomProductDetailsFragment }
    }

    /** The photo, tapped, offers its tools; Brightness shows the slider, and its value goes with the design. */
    @Test
    fun brightnessChosenOnTheSliderGoesWithTheDesign() {
        val designer = designerWithPhoto()
        frame(designer).view.performClick()
        val tools = designer.binding.designerToolsRecyclerView
        idleUntil { tools.childCount == 5 }
        (0 until tools.childCount).map { tools.getChildAt(it) as TextView }.single { it.text == "Brightness" }.performClick()
        idleUntil { designer.binding.designerSliderView.visibility == View.VISIBLE }
        assertEquals(0f, designer.binding.designerSliderView.slider.value)

        designer.binding.designerSliderView.slider.value = 0.2f
        idleUntil { frame(designer).view.cropView.currentBrightness == 0.2f }
        assertEquals(0.2f, validatedAsset(designer).brightness)
    }

    /** Colour filters: Filter lists the filters (Normal marked), and the one tapped colours the photo and goes with the design. */
    @Test
    fun filterTappedColoursThePhotoAndGoesWithTheDesign() {
        val designer = designerWithPhoto()
        frame(designer).view.performClick()
        ShadowLooper.idleMainLooper()
        val tools = designer.binding.designerToolsRecyclerView
        idleUntil { tools.childCount == 5 }
        (0 until tools.childCount).map { tools.getChildAt(it) as TextView }.single { it.text == "Filter" }.performClick()
        val filters = designer.binding.designerFilterRecyclerView
        idleUntil { filters.visibility == View.VISIBLE && filters.childCount > 1 }
        val rows = (0 until filters.childCount).map { filters.getChildAt(it) as TextView }
        assertEquals("Normal", rows.single { it.isSelected }.text)

        rows.single { it.text == "Sepia" }.performClick()
        idleUntil { frame(designer).view.cropView.currentFilterId == "SEPIA" }
        assertTrue((0 until filters.childCount).map { filters.getChildAt(it) as TextView }.single { it.isSelected }.text == "Sepia")
        assertEquals("SEPIA", validatedAsset(designer).filterId)
    }

    /** Crop: a wide photo fills the card's frame from its centre; dragged to the right, the frame keeps more of its left, and the design goes to the cart so. */
    @Test
    fun photoMovedInItsFrameGoesWithTheDesign() {
        val designer = designerWithPhoto("wide.jpg", 3000, 2100)
        val frame = frame(designer)
        // The 5x7 frame keeps 1500 of the photo's 3000 pixels across, from x 750.
        assertEquals(750f, frame.layerState.crop!!.left)
        val photo = frame.view.cropView.gestureImageView
        idleUntil { photo.drawable?.intrinsicWidth == 3000 && photo.width > 0 }

        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, time: Long) =
            MotionEvent.obtain(start, start + time, action, x, photo.height / 2f, 0).also { photo.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, photo.width / 2f, 0)
        for (step in 1..5) touch(MotionEvent.ACTION_MOVE, photo.width / 2f + 8f * step, 20L * step)
        touch(MotionEvent.ACTION_UP, photo.width / 2f + 40f, 120)

        idleUntil { frame.layerState.crop!!.left < 750f }
        val moved = frame.layerState.crop!!
        assertEquals(1500f, moved.right - moved.left, 15f)
        assertEquals(moved.per(3000, 2100), validatedAsset(designer).cropInfo!!.cropInfo)
    }

    /** Page by page: the folded card's four pages, each chosen in the page indicator, get their own photo. */
    @Test
    fun foldedCardIsDesignedPageByPage() {
        ShadowLooper.idleMainLooper()
        val args = bundleOf("productId" to "card-5x7-folded", "designId" to "102", "productPageId" to "birthday-cards", "minDpi" to 150)
        activity.getNavHostFragment().navController.navigate(R.id.designerFragment, args)
        idleUntil { (shown() as? DesignerFragment)?.multipleDesignHelper?.designs?.size == 4 }
        val designer = shown() as DesignerFragment
        // Save waits while a page has no photo (DesignerObserver kind 0, ValidateFlags).
        idleUntil { !designer.binding.designerSaveButton.isEnabled }
        val indicator = designer.binding.designerPageIndicatorRecyclerView
        for (page in 0 until 4) {
            idleUntil { indicator.childCount == 4 }
            indicator.getChildAt(page).performClick()
            idleUntil { designer.multipleDesignHelper.currentPage == page }
            pick(designer, "page-$page.jpg")
        }
        assertTrue(designer.binding.designerSaveButton.isEnabled)
        val item = validated(designer)
        assertEquals("card-5x7-folded", item.productId)
        assertEquals((0 until 4).map { "page-$it.jpg" }, item.designInfo.pages.map {
            (it.layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset.imageUriString!!.substringAfterLast('/')
        })
    }

    /** A card with a premium variant: Save offers the upgrade card, and its Upgrade puts the design in the cart as the premium product. */
    @Test
    fun upgradeCardPutsTheDesignInTheCartAsThePremiumProduct() {
        ShadowLooper.idleMainLooper()
        val args = bundleOf("productId" to "card-5x7-flat", "designId" to "101", "productPageId" to "birthday-cards", "minDpi" to 150,
            "premiumProductId" to "card-5x7-folded", "offsetPriceForUpgradeToPremiumProduct" to 1.5f, "currency" to "USD")
        activity.getNavHostFragment().navController.navigate(R.id.designerFragment, args)
        idleUntil { (shown() as? DesignerFragment)?.multipleDesignHelper?.currentDesign()?.photoFrame != null }
        val designer = shown() as DesignerFragment
        pick(designer, "card-photo.jpg")
        // The offer's Upgrade: DesignerContent kind 1 draws UpgradeDialog, a modal bottom sheet in a window of its own.
        val windows = ComposeWindows()
        windows.start()
        try {
            designer.binding.designerSaveButton.performClick()
            assertTrue(designer.upgradeVisible.value)
            windows.await("Upgrade").click()
            assertFalse(designer.upgradeVisible.value)
            repeat(50) { windows.idle() }
        } finally {
            windows.stop()
        }
        val cart = GlobalContext.get().get<CartManager>()
        idleUntil { runBlocking { cart.loadItems() }.isNotEmpty() }
        assertEquals("card-5x7-folded", runBlocking { cart.loadItems() }.single().productId)
        idleUntil { shown() !is DesignerFragment }
    }

    /** The holiday card's text, tapped, offers the text tools; the size, alignment, font and colour sheets' choices go with the design's text, into the cart. */
    @Test
    fun textToolsSheetsStyleTheDesignsText() {
        ShadowLooper.idleMainLooper()
        val args = bundleOf("productId" to "card-5x7-flat", "designId" to "201", "productPageId" to "holiday-cards", "minDpi" to 150)
        activity.getNavHostFragment().navController.navigate(R.id.designerFragment, args)
        idleUntil { (shown() as? DesignerFragment)?.multipleDesignHelper?.currentDesign()?.editor?.state?.get()?.layers?.size == 2 }
        val designer = shown() as DesignerFragment
        pick(designer, "holiday.jpg")
        val text = designer.multipleDesignHelper.currentDesign()!!.editor.state.get().layers.filterIsInstance<TextLayer>().single()
        text.view.performClick()
        val tools = designer.binding.designerToolsRecyclerView
        idleUntil { tools.childCount == 6 }
        /** Taps [tool], does [pick] in the sheet it opens ([tag]) and closes the sheet. */
        fun sheet(tool: String, tag: String, pick: (View) -> Unit) {
            (0 until tools.childCount).map { tools.getChildAt(it) as TextView }.single { it.text == tool }.performClick()
            ShadowLooper.idleMainLooper()
            val sheet = designer.childFragmentManager.findFragmentByTag(tag) as DialogFragment
            pick(sheet.requireDialog().window!!.decorView)
            sheet.dismissNow()
        }
        fun clickables(window: View) = semanticsNodes(window).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

        sheet("Size", "TextSizeBottomSheetDialogFragment") { size ->
            semanticsNodes(size).single { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(40f)
        }
        sheet("Align", "AlignmentBottomSheetDialogFragment") { clickText(it, "Centre") }
        sheet("Select_font", "FontsBottomSheetDialogFragment") { clickables(it)[2].config[SemanticsActions.OnClick].action!!.invoke() }
        // The colour sheet offers black, white, red, blue, green and yellow after its close button.
        sheet("Select_color", "TextColorSelectionBottomSheetDialogFragment") { clickables(it)[3].config[SemanticsActions.OnClick].action!!.invoke() }
        ShadowLooper.idleMainLooper()

        designer.binding.designerSaveButton.performClick()
        idleUntil { designer.designerViewModel.designerState.value is Success }
        val item = designer.designerViewModel.designerState.value!!.unwrap() as CartItem
        val content = item.designInfo.pages.single().layers.filterIsInstance<TextLayerDomainModel>().single().content
        assertEquals("greeting" to "Season's greetings", content.id to content.plainText)
        assertTrue(content.text!!, content.text!!.startsWith("<p style=\"font-family:serif;font-size:40sp;color:#FFFF0000;"))
        assertTrue(content.text!!, content.text!!.endsWith(";text-align:center\">Season's greetings</p>"))
        // The text comes back from the cart's database as it went in.
        val stored = runBlocking { GlobalContext.get().get<CartManager>().getItem(item.itemId) }!!
        assertEquals(listOf(content), stored.designInfo.pages.single().layers.filterIsInstance<TextLayerDomainModel>().map { it.content })
    }

    /** The text's Edit tool opens the text field on its text; what is typed goes to the text while it fits the page, and a text too long for the page caps the field. */
    @Test
    fun editedTextGoesToTheLayerUntilItNoLongerFits() {
        ShadowLooper.idleMainLooper()
        val args = bundleOf("productId" to "card-5x7-flat", "designId" to "201", "productPageId" to "holiday-cards", "minDpi" to 150)
        activity.getNavHostFragment().navController.navigate(R.id.designerFragment, args)
        idleUntil { (shown() as? DesignerFragment)?.multipleDesignHelper?.currentDesign()?.editor?.state?.get()?.layers?.size == 2 }
        val designer = shown() as DesignerFragment
        val text = designer.multipleDesignHelper.currentDesign()!!.editor.state.get().layers.filterIsInstance<TextLayer>().single()
        text.view.performClick()
        val tools = designer.binding.designerToolsRecyclerView
        idleUntil { tools.childCount == 6 }
        (0 until tools.childCount).map { tools.getChildAt(it) as TextView }.single { it.text == "Edit" }.performClick()
        val field = designer.binding.designerTextInput
        assertEquals("Season's greetings", field.text.toString())

        // The cart's styled text keeps markup characters typed in the text as text.
        field.setText("Fish & chips <3")
        assertTrue(text.content().text!!, text.content().text!!.endsWith(">Fish &amp; chips &lt;3</p>"))
        field.setText("Happy new year")
        assertEquals("Happy new year", text.view.textView.text.toString())
        ShadowLooper.idleMainLooper()
        field.setText("Happy new year ".repeat(400))
        assertEquals("Happy new year", text.view.textView.text.toString())
        assertTrue(field.filters.any { it is android.text.InputFilter.LengthFilter })
    }
}
