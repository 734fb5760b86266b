/*
 * Robolectric tests of the forms overlay's back handling. Before each test the Registry is given
 * the core bridge factory and a fake JS bridge that records the form ids it is asked to close.
 * `showOverlay` attaches the started activity to the core bridge's handler as its overlay and sets
 * that handler's `latestOrder`. With a section entry set, back closes that form through the bridge
 * and finishes 400 ms later, clearing the state. With no state, back finishes at once and closes
 * nothing.
 */
package com.renberix.forms.presentation

import android.os.Looper
import com.renberix.core.Registry
import com.renberix.forms.bridge.JsBridge
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.ActionHandler
import presentation.CoreBridge
import presentation.SectionEntry
import renrabex.registration.BridgeFactory

/** Back on the forms overlay: an open form is closed through the JS bridge, and the overlay goes 400 ms later. */
@RunWith(RobolectricTestRunner::class)
class RenberixFormsOverlayActivityTest {

    /**
     * The ids passed to the fake bridge's `closeForm`, in call order.
     */
    private val closed = mutableListOf<String?>()

    @Before
    fun register() {
        // Registers the core factory and the fake bridge before each test, so `Registry.get` and
        // the overlay find them.
        Registry.registry[CoreBridge::class] = BridgeFactory.CORE_FACTORY
        Registry.services[JsBridge::class] = object : JsBridge {
            override val handshake = emptyList<com.renberix.forms.bridge.HandshakeSpec>()
            override fun closeForm(formId: String?) { closed += formId }
        }
    }

    @After
    fun tearDown() {
        // Clears both registries, so no registrations carry over into the next test.
        Registry.services.clear()
        Registry.registry.clear()
        stopKoin()
    }

    private fun showOverlay(state: Any?): Pair<RenberixFormsOverlayActivity, ActionHandler> {
        val activity = Robolectric.buildActivity(RenberixFormsOverlayActivity::class.java).setup().get()
        // The core bridge is cast to ActionHandler so its overlay and latest state can be set
        // directly.
        val manager = Registry.get<CoreBridge>() as ActionHandler
        manager.overlay = activity
        manager.latestOrder = state
        return activity to manager
    }

    @Test
    fun backClosesTheOpenFormThenDismisses() {
        // A section entry for "form-1". Back has to close that form through the bridge.
        val (activity, manager) = showOverlay(SectionEntry("form-1"))
        activity.onBackPressed()
        assertEquals(listOf("form-1"), closed)
        // The activity is not finishing right after back. It finishes only once 400 ms of
        // main-looper time have passed, and the handler's state is then cleared.
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
        assertNull(manager.latestOrder)
    }

    @Test
    fun backWithoutAFormDismissesAtOnce() {
        // With no state, back closes no form and finishes at once.
        val (activity, _) = showOverlay(null)
        activity.onBackPressed()
        assertTrue(closed.isEmpty())
        assertTrue(activity.isFinishing)
    }
}
