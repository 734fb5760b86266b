/*
 * Checks RaldaVoView built from an attribute set, then shows RaldaVoBottomSheet in a
 * FragmentActivity with price tiers read from the stub shop data. Moshi serializes those tiers
 * into the sheet's items argument. The sheet's list is measured and laid out by hand to get row
 * views. The tapped row's quantity comes back as a fragment result under
 * RaldaVoListener.RESULT_KEY, and the sheet is expected to close after the tap.
 */
package app.raldavo.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.raldavo.RaldaVoView
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import input.pointer.RaldaVoListener
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The quantity-discount sheet shows a product's price tiers (backend data) and hands the tapped tier's quantity back. */
@RunWith(RobolectricTestRunner::class)
class RaldaVoBottomSheetTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aViewWithoutItemBackgroundShowsItsCloseButtonAndTakesItems() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Sets raldaVoCloseVisible to true on the attribute set the view is constructed with.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.raldaVoCloseVisible, "true").build()
        val view = RaldaVoView(activity, attrs)

        view.setItems(listOf(RaldaVoItemUiModel(1, 0.39, "$")))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.closeContainerLayout)!!.visibility)
        // One item passed to setItems gives one adapter row.
        assertEquals(1, view.adapter.itemCount)
    }

    @Test
    fun eachTierShowsItsUnitPriceAndTheTappedTierSetsTheQuantity() {
        // The stub file path is relative to the test's working directory; the first product's
        // price tiers supply the rows.
        val product = Json.parseToJsonElement(File("stubs/backend/shop-data.json").readText())
            .jsonObject.getValue("products").jsonArray[0].jsonObject
        val tiers = product.getValue("price").jsonObject.getValue("tiers").jsonArray.map {
            // Each tier becomes one item with from as the quantity, unitPrice as the price and $
            // as the currency.
            RaldaVoItemUiModel(it.jsonObject.getValue("from").jsonPrimitive.int, it.jsonObject.getValue("unitPrice").jsonPrimitive.double, "$")
        }
        // The sheet takes its items as a JSON string, so the list is written with Moshi's
        // List<RaldaVoItemUiModel> adapter.
        val items = Moshi.Builder().build()
            .adapter<List<RaldaVoItemUiModel>>(Types.newParameterizedType(List::class.java, RaldaVoItemUiModel::class.java))
            .toJson(tiers)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, so the views inflated while the activity is created use a
        // Material 3 theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_Light)
        val activity = controller.setup().get()
        // -1 marks that no result has arrived yet; the listener overwrites it with the tapped
        // tier's quantity.
        var quantity = -1
        activity.supportFragmentManager.setFragmentResultListener(RaldaVoListener.RESULT_KEY, activity) { _, result ->
            quantity = result.getInt(RaldaVoListener.QUANTITY)
        }
        val sheet = RaldaVoBottomSheet()
        sheet.arguments = android.os.Bundle().apply {
            putString("title", "Prints quantity discount")
            putString("description", "The more you print, the less you pay per print.")
            putString("items", items)
            putInt("selectedItemsCount", 0)
            // origin is passed as the enum constant's name string.
            putString("origin", AnalyticsSource.Catalog.name)
        }
        sheet.t(activity.supportFragmentManager, "RaldaVoBottomSheet")
        ShadowLooper.idleMainLooper()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.raldaVoRecyclerView)!!
        // The list is measured and laid out at 2000 by 400 pixels so that the RecyclerView creates
        // row views the test can read.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 400)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.raldaVoItemFromTextView)!!.text.toString() to
                it.findViewById<TextView>(R.id.raldaVoItemPriceTextView)!!.text.toString()
        }
        // Three rows come from the stub tiers: from 1 at 0.39, from 75 at 0.33 and from 150 at
        // 0.29, each price prefixed with $.
        assertEquals(listOf("From 1" to "$0.39", "From 75" to "$0.33", "From 150" to "$0.29"), rows)

        // Taps the second row, the from 75 tier.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(75, quantity)
        // After the tap the sheet is no longer added, so the tap also dismisses it.
        assertFalse(sheet.isAdded)
    }
}
