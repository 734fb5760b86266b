/*
 * Checks the install referrer path through the app's Koin graph. Starting the app installs
 * Adjust's attribution listener. The InstallReferrerListener turns a referrer, or a failed setup,
 * into a pending unique work named InstallRefererReportWorker, and that work's input Data carries
 * the serialized attribution model. The tests read that input from the WorkSpec row in
 * WorkManager's own database. tearDown therefore has to reset WorkManager's static instance and
 * the Koin context before the next test's application starts.
 */
package app.config5

import adjust.AdjustAttributionListener
import adjust.AdjustTracker
import androidx.core.os.bundleOf
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.ReferrerDetails
import com.quarera.pelredor.app.PelreDorApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** PelreDorApp's start connects the install referrer listener (from Koin), which queues the unique report work. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerListenerTest {
    @After
    fun tearDown() {
        // Clears the delegate and the static default instance by reflection, so the next test's
        // application builds a fresh WorkManager instead of reusing one bound to this test's
        // database.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // The application's start registers the Koin graph globally, so it is stopped here before
        // the next application starts its own.
        stopKoin()
    }

    /**
     * The cast holds only while PelreDorApp is the application class Robolectric builds.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PelreDorApp
    /**
     * Resolved from the running graph on each access, after the application has started it.
     */
    private val listener get() = GlobalContext.get().get<InstallReferrerListener>()

    /** The input of the pending unique report work. */
    private fun queuedReport(): Data {
        // single fails the test when no ENQUEUED entry exists under the unique name, or when more
        // than one does.
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("InstallRefererReportWorker").get()
            .single { it.state == WorkInfo.State.ENQUEUED }
        // The input of pending work is read from the WorkSpec keyed by the work id, not from the
        // WorkInfo.
        val dao = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // The DAO call runs on a separate thread, and get blocks until the row is loaded; !! fails
        // the test when no spec exists for that id.
        return Executors.newSingleThreadExecutor().submit(Callable { dao.getWorkSpec(info.id.toString())!!.input }).get()
    }

    @Test
    fun theStartWithoutThePlayStoreLeavesTheAttributionToAdjust() {
        // Robolectric has no Play Store: startConnection answers FEATURE_NOT_SUPPORTED at once, as a null referrer.
        val adjust = GlobalContext.get().get<AdjustTracker>()
        // With no referrer, the attribution listener in the Adjust config is still the
        // AdjustAttributionListener.
        assertTrue(adjust.config.onAttributionChangedListener is AdjustAttributionListener)
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("InstallRefererReportWorker").get().isEmpty())
    }

    @Test
    fun anOrganicReferrerQueuesTheOrganicReport() {
        val organic = "utm_source=google-play&utm_medium=organic"
        // ReferrerDetails is built straight from a Bundle under the install_referrer key, so the
        // client connection is skipped.
        listener.handleReferrerDetails(ReferrerDetails(bundleOf("install_referrer" to organic)))
        val input = queuedReport()
        // The organic referrer maps to the Organic network name, and the next check shows the raw
        // referrer string is carried inside the same model.
        assertTrue(input.getString("attributionModel")!!.contains("\"networkName\":\"Organic\""))
        assertTrue(input.getString("attributionModel")!!.contains(organic))
        // The default passed to getBoolean is true, so a false result proves the flag was written
        // as false rather than left absent.
        assertEquals(false, input.getBoolean("referer", true))
    }

    @Test
    fun anUnavailableServiceQueuesTheNoReferrerReport() {
        // The setup callback is called directly with SERVICE_UNAVAILABLE, the failure case that
        // reports without a referrer and with an error message.
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE)
        val input = queuedReport()
        assertTrue(input.getString("attributionModel")!!.contains("\"networkName\":\"No Referrer\""))
        assertEquals("install referrer service unavailable", input.getString("errorMessage"))
    }
}
