package com.quarera.pelredor.ui.catalog.customproducts.designer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.cart3.CartManager
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.customproducts.products.CustomProductDetailsFragment
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import layers.PhotoFrameLayer
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Job 41: the designer opened from a card design's Select lays out a picked photo, and Validate puts it in the cart. */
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
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun pickedPhotoIsLaidOutAndValidatedIntoTheCart() {
        ShadowLooper.idleMainLooper()
        activity.getNavHostFragment().navController.navigate(R.id.customProductDetailsFragment, bundleOf("productId" to "birthday-cards"))
        awaitTexts(activity.window.decorView, "Select").tap("Select")
        idleUntil { shown() is DesignerFragment }
        val designer = shown() as DesignerFragment
        idleUntil { designer.multipleDesignHelper.currentDesign()?.photoFrame != null }

        // The empty frame, tapped, offers Replace; the system picker's photo goes in the frame.
        designer.openPhotoPicker(false)
        val request = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "card-photo.jpg").also { ImageIO.write(BufferedImage(1500, 2100, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val frame = { designer.multipleDesignHelper.currentDesign()!!.photoFrame!! }
        idleUntil { frame().view.state.imageUri?.endsWith("card-photo.jpg") == true }
        assertTrue(frame() is PhotoFrameLayer)
        assertEquals(activity.findViewById<android.view.View>(R.id.designerContainer), frame().view.parent.parent)

        designer.binding.designerSaveButton.performClick()
        val cart = GlobalContext.get().get<CartManager>()
        idleUntil { runBlocking { cart.loadItems() }.isNotEmpty() }
        val item = runBlocking { cart.loadItems() }.single()
        assertEquals("card-5x7-flat", item.productId)
        assertEquals("101", item.designInfo.designId)
        val asset = (item.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset
        assertTrue(asset.imageUriString!!.endsWith("card-photo.jpg"))
        // Once in the cart, the designer closes back to the design's details.
        idleUntil { shown() is CustomProductDetailsFragment }
    }
}
