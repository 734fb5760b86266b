package com.quarera.pelredor.ui.main

import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import com.squareup.moshi.Moshi
import config.ConfigRepository
import config.ConfigRepositoryImpl
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import update.InAppUpdateManager
import update.InAppUpdateManagerImpl

/** Job 7: the remote update config against the installed versionCode (1) starts Play's update flow. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {

    private val fake = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = stopKoin()

    private fun config(minSupported: Long?, minRecommended: Long?): RemoteConfigDomainModel =
        Moshi.Builder().build().adapter(RemoteConfigDomainModel::class.java).fromJson(
            """{"defaultProductId":"p","logInterval":0,"termsOfUseURL":"","privacyPolicyURL":"",
               "postPickupSurveyURL":"","minSupportedVersion":$minSupported,"minRecommendedVersion":$minRecommended}""",
        )!!

    private fun launchWith(config: RemoteConfigDomainModel) {
        loadKoinModules(module {
            single<InAppUpdateManager> { InAppUpdateManagerImpl(ApplicationProvider.getApplicationContext(), get(), fake) }
        })
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        (GlobalContext.get().get<ConfigRepository>() as ConfigRepositoryImpl).publish(config)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun olderThanTheMinimumSupportedVersionStartsAnImmediateUpdate() {
        launchWith(config(minSupported = 2, minRecommended = null))
        assertTrue(fake.isImmediateFlowVisible)
    }

    @Test
    fun aSupportedVersionStartsNoUpdate() {
        launchWith(config(minSupported = 1, minRecommended = null))
        assertFalse(fake.isImmediateFlowVisible)
    }
}
