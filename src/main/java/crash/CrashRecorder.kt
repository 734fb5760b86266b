package crash

import storage.keyvalue.KeyValueStorage

/** Records that the app crashed (CrashRecorderImpl), which the next launch reports (app_launch_state). */
interface CrashRecorder

/**
 * Once installed (at the app's start), sets crash_recorded in [keyValueStorage] when a thread dies, then hands the
 * exception on to the handler installed before it. The flag is cleared when the app next goes to the background.
 */
class CrashRecorderImpl(val keyValueStorage: KeyValueStorage) : CrashRecorder, Thread.UncaughtExceptionHandler {
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun install() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        keyValueStorage.put("crash_recorded", true, Boolean::class)
        previousHandler?.uncaughtException(t, e)
    }
}
