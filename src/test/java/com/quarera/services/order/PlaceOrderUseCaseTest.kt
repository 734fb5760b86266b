/*
 * Robolectric tests of order placement using the app's Koin graph against the test backend. The
 * first test puts a print whose content Uri fails its first read into the cart, places the order
 * through the checkout placer, and checks several results: the retry, the stored order under the
 * session's id, the uploaded bytes, a fresh session id and the cart emptied in the background. The
 * second test calls `prepareOrder` directly with a file photo that has not been uploaded. It
 * expects the no-uploads failure and no order on the backend.
 */
package com.quarera.services.order

import app.cart3.CartManager
import app.checkout.CheckoutOrderPlacer
import app.checkout.CheckoutOrderSession
import app.response.SuccessResult
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.ui.checkout.cartPrint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Placing the checkout's order through the first commit's PlaceOrderUseCase, from the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderUseCaseTest {
    /**
     * The rule's backend records orders and uploads, which the assertions read back.
     */
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * The customer details passed to the placer when the order is placed.
     */
    private val customer = CheckoutCustomerInfoDomainModel("Ada", "Lovelace", "+1 234-555-0123", "ada@gmail.com")

    @After
    fun tearDown() = stopKoin()

    /**
     * A temporary 1 KiB JPEG-named file of counting bytes, enough for a non-empty upload.
     */
    private fun photo() = java.io.File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }

    /** A gallery whose photo can't be read the first time (the upload is tried again). */
    class FlakyPhotos : android.content.ContentProvider() {
        /**
         * Counts `openFile` calls. The first call throws and every later one opens the file.
         */
        var reads = 0
        /**
         * Created lazily on the first successful open and reused after that.
         */
        val file by lazy { java.io.File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) } }
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
            if (reads++ == 0) throw java.io.FileNotFoundException("busy")
            else android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: android.net.Uri) = "image/jpeg"
        override fun onCreate() = true
        /**
         * The query, insert, update and delete operations are stubs, since only reading the photo
         * is exercised.
         */
        override fun query(u: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(u: android.net.Uri, v: android.content.ContentValues?) = null
        override fun update(u: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: android.net.Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun thePhotoIsUploadedOnASecondTryThenTheOrderIsPreparedFromItAndPlacedAndANewOrderIdIsMade() = runBlocking {
        val koin = GlobalContext.get()
        // Registers the provider under the authority used in the cart item's Uri, so the app's
        // reads of that photo reach it.
        val photos = org.robolectric.Robolectric.setupContentProvider(FlakyPhotos::class.java, "photos.test")
        koin.get<CartManager>().addItem(cartPrint("b", "print-5x7", 3, "content://photos.test/1"))
        // The session's order id is read before placing. The backend must store the order under
        // this id, and afterwards the session must hand out a different one.
        val orderId = koin.get<CheckoutOrderSession>().getOrderId()

        val result = koin.get<CheckoutOrderPlacer>().placeOrder(customer, "store-101", null, null)

        assertTrue(result.toString(), result is SuccessResult<*>)
        // At least two reads means the failed first open was retried.
        assertTrue(photos.reads >= 2) // the first read failed
        val order = backend.shop.orders.getValue(orderId)
        // The order's single layer key must point to an upload with bytes.
        assertTrue(backend.shop.uploads.getValue(order.keys.single()).bytes!!.isNotEmpty()) // sent compressed (UploadManager)
        assertNotEquals(orderId, koin.get<CheckoutOrderSession>().getOrderId())
        // The cleanup empties the cart in the background (CartManager.clearCart).
        val deadline = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds, because the cart is cleared asynchronously after the result
        // returns.
        while (koin.get<CartManager>().loadItems().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(koin.get<CartManager>().loadItems().isEmpty())
    }

    @Test
    fun aCartWhosePhotosAreNotUploadedIsNotOrdered() = runBlocking {
        val koin = GlobalContext.get()
        val item = cartPrint("c", "print_4x6", 1, android.net.Uri.fromFile(photo()).toString())
        // Refreshes the use case's order id before it is copied into the model.
        val useCase = koin.get<PlaceOrderUseCase>().apply { updateOrderId(false) }
        val model = OrderModel(useCase.orderId, "store-101", "Ada", "Lovelace", "+1 234-555-0123", "ada@gmail.com", null, null)

        // `runCatching` keeps the thrown exception, or null if none was thrown, so the exact
        // failure can be compared below.
        val failure = runCatching { useCase.prepareOrder(model, listOf(item)) }.exceptionOrNull()

        assertEquals(PrepareOrderException.NoImagesAndNoPdfsHaveBeenUploaded, failure)
        assertTrue(backend.shop.orders.isEmpty())
    }
}
