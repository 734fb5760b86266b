/*
 * Places two orders through PageLayer.getOrderV6 against the backend stub, then cycles the process
 * lifecycle so the app's foreground sync runs. MainActivity is built first, so its orders badge is
 * on screen when the sync ends. The test pumps the main looper until the badge reads 2 or 30 s
 * pass. It then checks that the badge is visible and that the local database holds both order ids
 * with status persisted.
 */
package app.sync

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.order2.AssetPageLayerDto
import app.order2.BlendMode
import app.order2.PageLayer
import app.order2.PageLayerCropDto
import app.order2.PageLayerPositionDto
import app.order2.PagePartialOrderDto
import app.order2.PickupOrderEditionDtoV1
import app.order2.PrintItemPartialOrderDtoV1
import app.order2.UserInfoDto
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import com.quarera.services.localDatasource.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The order sync: on foreground the placed orders come into the local DB and the orders badge counts those in progress. */
@RunWith(RobolectricTestRunner::class)
class OrderSyncTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() {
        // The process lifecycle is one per JVM: leave it in the background, as the other tests find it.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        stopKoin()
    }

    private fun placeOrder(id: String) = runBlocking {
        // One photo layer with position (0, 0, 1, 1), crop (0.1, 0.1, 0.8, 0.8) and FILL blending,
        // giving an image URL and an uploads path.
        val layer = AssetPageLayerDto(
            PageLayerPositionDto(0.0, 0.0, 1.0, 1.0), null, PageLayerCropDto(0.1, 0.1, 0.8, 0.8, BlendMode.FILL),
            null, "https://images.example.com/photo-1.jpg", "uploads/photo-1.jpg",
        )
        // A pickup order for store-101 with one print_4x6 item, whose front page holds the layer,
        // and the user's contact info.
        val body = PickupOrderEditionDtoV1(
            listOf(PrintItemPartialOrderDtoV1("print_4x6", 1, arrayListOf(PagePartialOrderDto("front", listOf(layer))), null, null)),
            null, UserInfoDto("ada@example.com", "Ada", "Lovelace", "5551234567"), null, "store-101",
        )
        // runBlocking returns only when the call ends, so both orders exist at the backend before
        // the lifecycle events.
        GlobalContext.get().get<PageLayer>().getOrderV6(id, body)
    }

    @Test
    fun theForegroundSyncStoresThePlacedOrdersAndTheBadgeCountsThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        placeOrder("order-31")
        placeOrder("order-32")
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Handling ON_START on an already started registry changes nothing, so stopping first
        // makes the start a real transition that observers see.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)

        val badge = activity.findViewById<TextView>(R.id.recentOrdersQuantityTextView)!!
        val deadline = System.currentTimeMillis() + 30_000
        // Sleeping gives background work time, and idling the main looper runs the UI updates it
        // posted, until the badge shows 2 or the deadline passes.
        while (badge.text?.toString() != "2" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("2", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        // Read through the database from the Koin graph; comparing as sets ignores row order.
        val states = runBlocking { GlobalContext.get().get<AppDatabase>().logDao().getOrderStates() }
        assertEquals(setOf("order-31" to "persisted", "order-32" to "persisted"), states.map { it.orderId to it.orderStatus }.toSet())
    }
}
