/*
 * Builds the debug menu's view model from the app's Koin graph after marking the application
 * debuggable, then drives it through events and through its Compose screen. The view model's state
 * fills in asynchronously, so the test polls it before asserting anything. Each event is then
 * checked twice: once in the view model's state, and once in the flag provider or key-value
 * storage behind it. The screen step reuses the same view model, so the limit saved earlier is
 * what its field shows. The reset click is expected to clear both the state and the shown text.
 */
package app.debugmenu

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.feature.CartFeatures
import app.feature.Feature
import app.feature.FeatureFlags
import com.quarera.pelredor.cvs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sheets.semanticsNodes
import storage.keyvalue.KeyValueStorage

/** The debug menu's view model from the app's Koin graph, in a debug build: its switches change the features' flags;
 * on its screen the fields show the saved numbers and the reset clears them. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuViewModelTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aToggleChangesTheFlagAndABadNumberIsIgnored() {
        val koin = GlobalContext.get()
        val context = koin.get<Context>()
        // The debuggable flag is set before the features and view model are taken from the graph;
        // the feature-flag test in this program shows a stored debug value counting only in a
        // debuggable build.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val features = koin.get<CartFeatures>()
        val viewModel = koin.get<DebugMenuViewModel>()
        // The menu's collectors fill its state on the IO dispatcher.
        val end = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 s; if the list is still empty at the deadline, the loop
        // just ends and the asserts below fail.
        while (viewModel.uiState.value.featureFlags.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse(features.isFeatureEnabled("googlePay"))
        assertTrue(viewModel.uiState.value.featureFlags.any { it.name == "googlePay" && !it.enabled })

        viewModel.onEvent(OnFeatureFlagChanged("googlePay", true))
        assertTrue(features.isFeatureEnabled("googlePay"))
        assertTrue(viewModel.uiState.value.featureFlags.single { it.name == "googlePay" }.enabled)

        viewModel.onEvent(OnLocalFeatureFlagChanged("debug_faces", true))
        assertTrue(koin.get<FeatureFlags>().isLocalFeatureEnabled(Feature.DEBUG_FACES))

        // "-3" is expected to be stored as 0 and "12.5" as 12.5, while the unparsable "lots"
        // leaves 12.5 in place, both in state and under the debug_ storage keys.
        viewModel.onEvent(OnMaxCartItemsSaved("-3"))
        viewModel.onEvent(OnCartLimitSaved("12.5"))
        viewModel.onEvent(OnCartLimitSaved("lots"))
        assertEquals(0, viewModel.uiState.value.maxCartItems)
        assertEquals(0, koin.get<KeyValueStorage>().get("debug_max_cart_items", null, Int::class))
        assertEquals(12.5, viewModel.uiState.value.cartLimitPrice, 0.0)
        assertEquals(12.5, koin.get<KeyValueStorage>().get("debug_cart_limit_price", null, Double::class))

        // The screen: the saved limit shows in its field, and its reset button (the first clickable) clears the
        // numbers and shows the reset toast.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent { DebugMenuScreen(viewModel) }
        // Collects every semantics node's plain Text entries and its editable text, so a value
        // sitting in an input field is found too.
        fun texts() = semanticsNodes(activity.window.decorView).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        // The list holds whole strings, so this looks for a node whose text is exactly "12", the
        // saved 12.5 limit as the screen shows it.
        assertTrue("12" in texts())
        // Relies on the reset button being the first clickable node in semantics order; a
        // clickable placed before it would take this click instead.
        semanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(0.0, viewModel.uiState.value.cartLimitPrice, 0.0)
        assertTrue(activity.getString(R.string.debug_menu_snackbar_reset) in texts())
        assertFalse("12" in texts())
    }
}
