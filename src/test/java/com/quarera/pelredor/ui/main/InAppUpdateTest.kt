/*
 * Checks which in-app update flow MainActivity starts once the remote config is fetched. The
 * activity's update manager is an InAppUpdateManagerImpl on a FakeAppUpdateManager that offers
 * version 2. Each test publishes one minimum supported and one minimum recommended version.
 * Raising the supported one to 2 gives the immediate flow, raising only the recommended one gives
 * the flexible confirmation dialog, and leaving both at 1 gives neither.
 */
package com.quarera.pelredor.ui.main

import androidx.test.core.app.ApplicationProvider
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import app.gallery2.GalleryPhotos
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import update.InAppUpdateManager
import update.InAppUpdateManagerImpl

/**
 * The update part of the remote config (fetched on the foreground, published to the in-app update) against the
 * installed versionCode (1) starts Play's update flow; Play's FakeAppUpdateManager stands in for the Play Store.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own fake.
     */
    private val fake = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        // Ends the remote config test before Koin stops.
        endRemoteConfigTest()
        stopKoin()
    }

    /** MainActivity on the remote config's minimum supported and recommended versions (the data file's: 1). */
    private fun launchWith(supported: Long = 1, recommended: Long = 1) {
        // Binds the update manager to the fake before the activity starts, so the activity gets
        // this one.
        loadKoinModules(module {
            single<InAppUpdateManager> { InAppUpdateManagerImpl(ApplicationProvider.getApplicationContext(), get(), fake) }
        })
        // The fake offers version 2 before the activity asks.
        fake.setUpdateAvailable(2)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the published config carries exactly these two values.
        fetchRemoteConfig("minSupportedVersion" to "$supported", "minRecommendedVersion" to "$recommended") {
            it.minSupportedVersion == supported && it.minRecommendedVersion == recommended
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun olderThanTheMinimumSupportedVersionStartsAnImmediateUpdate() {
        // A minimum supported version of 2 is above the installed version.
        launchWith(supported = 2)
        GalleryPhotos.idleUntil { fake.isImmediateFlowVisible }
        assertTrue(fake.isImmediateFlowVisible)
    }

    @Test
    fun olderThanTheMinimumRecommendedVersionStartsAFlexibleUpdate() {
        launchWith(recommended = 2)
        // The flexible flow shows Play's confirmation dialog instead of the immediate flow.
        GalleryPhotos.idleUntil { fake.isConfirmationDialogVisible }
        assertTrue(fake.isConfirmationDialogVisible)
        assertFalse(fake.isImmediateFlowVisible)
    }

    @Test
    fun aVersionAtBothMinimumsStartsNoUpdate() {
        launchWith()
        // Checked right after the launch, with no wait, since no flow is expected.
        assertFalse(fake.isImmediateFlowVisible || fake.isConfirmationDialogVisible)
    }
}
