/*
 * Checks that app startup installs CrashRecorderImpl as the default uncaught-exception handler. It
 * also checks that handing that handler an exception stores a crash flag in the Koin-provided
 * key-value storage.
 */
package crash

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import storage.keyvalue.KeyValueStorage

/** The crash handler that PelreDorApp installs at its start. */
@RunWith(RobolectricTestRunner::class)
class CrashRecorderTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun anUncaughtExceptionSetsTheCrashFlag() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashRecorderImpl)
        handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // The flag is read with a default of false, so a key that was never written fails the
        // assertion.
        assertEquals(true, GlobalContext.get().get<KeyValueStorage>().get("crash_recorded", false, Boolean::class))
    }
}
