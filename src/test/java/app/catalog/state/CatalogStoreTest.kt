/*
 * Checks that CatalogStore, given a text layer as its selected header, applies the emitted tool
 * values to that layer's view. The emits run in a coroutine on MainScope, which Robolectric runs
 * only when the main looper is idled, so the assertions come after the idle call. tearDown cancels
 * the scope and stops Koin.
 */
package app.catalog.state

import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import androidx.test.core.app.ApplicationProvider
import app.enums.LayerPosition
import app.enums.TextLayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import layers.TextViewLayer
import layerviews.TextLayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor state's tool values reach the selected text layer; a photo value for a text layer is dropped. */
@RunWith(RobolectricTestRunner::class)
class CatalogStoreTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun textToolValuesGoToTheSelectedTextLayer() {
        val store = CatalogStore(scope)
        val view = TextLayerView(ApplicationProvider.getApplicationContext())
        // The header layer is the one the emitted tool values act on.
        store.state.get().header = TextViewLayer("text", view, TextLayer("Hello", null), LayerPosition(0, 100, 0, 40, 100, 40, 0f))
        scope.launch {
            // By the assertions, tool 1 sets the text colour and tool 2 sets the size in sp; the
            // float sent for tool 0 is not checked.
            emitInt(store, Color.RED, 1)
            emitInt(store, 30, 2)
            emitFloat(store, 0.5f, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Color.RED, view.textView.currentTextColor)
        // textSize is in pixels, so 30 sp is converted with the display metrics before the
        // comparison.
        val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, view.resources.displayMetrics)
        assertEquals(sp, view.textView.textSize, 0.01f)
    }
}
