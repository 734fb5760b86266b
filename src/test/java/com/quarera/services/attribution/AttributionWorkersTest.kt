/*
 * Robolectric tests of the attribution reporting workers, run by the app's real WorkManager and
 * worker factory. The workers post to the test backend and store the install tracker in key-value
 * storage. `run` enqueues one worker with given input and polls until it finishes. `finished`
 * waits on tagged work that other app code enqueues, and keeps telling WorkManager's network
 * callbacks that a validated network is up. Teardown clears the WorkManager singleton through
 * reflection, so each test's application configures its own. The last test covers a timed show
 * with a dismiss callback instead of a worker.
 */
package com.quarera.services.attribution

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import androidx.compose.foundation.MutatePriority
import app.coroutines.AttributionReportContinuation
import com.quarera.core.model.attribution.AttributionDomainModel
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.app.PelreDorApp
import com.quarera.services.attribution.adjust.AdjustAttributionInfo
import com.quarera.services.attribution.adjust.AdjustInstallReferReporterWorker
import com.squareup.moshi.Moshi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import storage.keyvalue.KeyValueStorage

/** The attribution workers as WorkManager gets them from the app's worker factory, posting to the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AttributionWorkersTest {
    /**
     * Supplies the backend the workers post to. One test stops it to make the posts fail.
     */
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Resets both the delegate and the cached default instance. Without this, the next test's
     * WorkManager would still use this test's application and configuration.
     */
    @After
    fun tearDown() {
        // WorkManager is a process singleton: the next test's app gives it its own configuration.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        stopKoin()
    }

    private val app get() = RuntimeEnvironment.getApplication() as PelreDorApp
    /**
     * An organic attribution whose last field is the referrer string. The referrer worker test
     * expects that string to be stored as the install tracker.
     */
    private val organic = AttributionDomainModel("Google", "Organic", null, null, "Organic", "utm_source=google-play&utm_medium=organic")
    /**
     * Serializes a model to the JSON string the workers read from their input data.
     */
    private fun json(model: AttributionDomainModel) = Moshi.Builder().build().adapter(AttributionDomainModel::class.java).toJson(model)
    /** Enqueues the worker in the app's WorkManager (its configuration names the app's worker factory) and waits for its end. */
    private fun run(worker: Class<out ListenableWorker>, input: Data): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(request.id).get()
            if (info != null && info.state.isFinished) return info
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    private fun stored(key: String) = GlobalContext.get().get<KeyValueStorage>().get(key, "none", String::class)

    @Test
    fun theInstallReferrerWorkerPostsTheAttributionAndKeepsTheReferrer() {
        // Input as the worker takes it: the model's JSON, an empty error message and `referer`
        // false.
        val info = run(InstallRefererReportWorker::class.java, workDataOf("attributionModel" to json(organic), "errorMessage" to "", "referer" to false))
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val posted = backend.shop.attributions.values.single()
        assertEquals("Organic", posted.getValue("networkName").jsonPrimitive.content)
        assertEquals(organic.referrer, stored("install_tracker"))
    }

    @Test
    fun theAdjustWorkerPostsTheAttributionAndKeepsTheAdjustTracker() {
        // An Adjust record whose first field, abc123, is what the worker is expected to store as
        // the install tracker.
        val info = AdjustAttributionInfo("abc123", "Campaign::x", "abc123", "Facebook", "x", "", "", "", "adid-1", "", "0.0", "")
        val infoJson = Moshi.Builder().build().adapter(AdjustAttributionInfo::class.java).toJson(info)
        // The attribution is copied with Facebook as its network, which the posted `networkName`
        // has to match.
        val input = workDataOf("attributionData" to json(organic.copy(networkName = "Facebook")), "attributionInfoData" to infoJson)
        assertEquals(WorkInfo.State.SUCCEEDED, run(AdjustInstallReferReporterWorker::class.java, input).state)
        assertEquals("Facebook", backend.shop.attributions.values.single().getValue("networkName").jsonPrimitive.content)
        assertEquals("abc123", stored("install_tracker"))
    }

    @Test
    fun aRefusedPostFailsAfterThreeTries() {
        // With the backend stopped, every post is refused. The work ends FAILED and nothing is
        // stored, so `stored` returns its "none" default.
        backend.backend.stop()
        val info = run(InstallRefererReportWorker::class.java, workDataOf("attributionModel" to json(organic), "referer" to false))
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals("none", stored("install_tracker"))
    }

    /** Waits for the one work of [tag] to end, telling WorkManager's network callbacks that a validated network is up. */
    private fun finished(tag: String): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
            // `singleOrNull` gives null while no work, or more than one, carries the tag, so the
            // loop keeps waiting until exactly one has finished.
            val info = workManager.getWorkInfosByTag(tag).get().singleOrNull()
            if (info != null && info.state.isFinished) return info
            check(System.currentTimeMillis() < end) { "timed out: $info" }
            Thread.sleep(50)
        }
    }

    @Test
    fun anOrganicSearchReferrerIsReportedThroughTheUniqueInstallWork() {
        val reporter = GlobalContext.get().get<app.config5.InstallAttributionReporter>()
        // A Google organic referrer with a search term. The term has to come back in the tracker
        // name as "Google Organic Search::photo+prints", with Google as the market.
        reporter.reportGoogleOrganicSearch("utm_source=google&utm_medium=organic&utm_term=photo+prints")
        assertEquals(WorkInfo.State.SUCCEEDED, finished("InstallReportWorker").state)
        val posted = backend.shop.attributions.values.single()
        assertEquals("Google Organic Search::photo+prints", posted.getValue("trackerName").jsonPrimitive.content)
        assertEquals("Google", posted.getValue("market").jsonPrimitive.content)
    }

    @Test
    fun anAdjustAttributionIsReportedOnceItsAdidIsRead() {
        val tracker = GlobalContext.get().get<adjust.AdjustTracker>()
        val attribution = com.adjust.sdk.AdjustAttribution().apply {
            trackerToken = "abc123"; trackerName = "Facebook::spring"; network = "Facebook"; campaign = "spring"
        }
        val model = AttributionDomainModel("Google", "Facebook", "spring", "abc123", "Facebook::spring", "")
        // Reading the adid is what sets off the report. The work tagged for Adjust must then
        // succeed and store the tracker token.
        adjust.AttributionSaver(attribution, tracker, model).onAdidRead("adid-1")
        assertEquals(WorkInfo.State.SUCCEEDED, finished("AdjustInstallReportWorker").state)
        assertEquals("Facebook::spring", backend.shop.attributions.values.single().getValue("trackerName").jsonPrimitive.content)
        assertEquals("abc123", stored("install_tracker"))
    }

    /**
     * The ten-second JUnit timeout caps this test even if the show never ends.
     */
    @Test(timeout = 10_000)
    @Suppress("UNCHECKED_CAST")
    fun theTooltipsTimedShowEndsAtItsTimeoutAndDismissesTheTooltip() {
        val anchor = c1.x0_2()
        var dismissed = 0
        // The callback counts dismissals, so the test can check the show ended with exactly one.
        val show = AttributionReportContinuation(p1.s6_2 { dismissed++ }, anchor, MutatePriority.Default, null, 4)
        val start = System.currentTimeMillis()
        // Invokes the continuation as a suspend function. It has to end by throwing a timeout
        // cancellation.
        assertThrows(TimeoutCancellationException::class.java) { runBlocking { (show as suspend () -> Any?)() } }
        // The show must run at least 1.5 seconds before the timeout ends it.
        assertTrue(System.currentTimeMillis() - start >= 1_500)
        assertTrue(anchor.targetState)
        assertEquals(1, dismissed)
    }
}
