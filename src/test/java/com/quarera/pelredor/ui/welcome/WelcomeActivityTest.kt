/*
 * Robolectric tests of WelcomeActivity's launch decision and onboarding flow. When the
 * `onboarding_completed` flag is already stored, the activity starts MainActivity in a new,
 * cleared task and finishes. Without the flag it stays put and starts nothing. The full onboarding
 * test grants the media and notification permissions up front, taps through the pages, then checks
 * that the flag was saved and MainActivity was started.
 */
package com.quarera.pelredor.ui.welcome

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl

/** The launcher's onboarding. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    /**
     * Stops Koin so the next test's application can start a fresh graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherGoesOnToMainActivityOnceOnboardingIsDone() {
        // The flag has to be stored before the activity is built, because the decision is made
        // during setup.
        GlobalContext.get().get<KeyValueStorage>().put("onboarding_completed", true, Boolean::class)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The flags must be exactly NEW_TASK and CLEAR_TASK together, so MainActivity replaces the
        // whole task and the onboarding cannot be reached with back.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launcherStaysOnTheOnboardingUntilItIsDone() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun onboardingPagesThroughThePermissionsAndOpensMainActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants both permissions before the activity starts, so the permission pages can move on
        // without a system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val root = activity.window.decorView
        awaitTexts(root, "Get started").tap("Get started")
        awaitTexts(root, "Allow access").tap("Allow access")
        // Keeps waiting on an "Allow access" page, up to 100 times, for as long as no activity has
        // been started yet. A later page with the same button text gets time to appear and finish
        // the flow.
        repeat(100) { if (shadowOf(activity).peekNextStartedActivity() == null) awaitTexts(root, "Allow access") }
        // Cast to the implementation to use its `get` with a null default, so a missing flag reads
        // as null instead of true.
        val storage = GlobalContext.get().get<KeyValueStorage>() as KeyValueStorageImpl
        assertEquals(true, storage.get("onboarding_completed", null, Boolean::class))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
