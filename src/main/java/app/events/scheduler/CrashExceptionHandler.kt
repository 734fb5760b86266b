package app.events.scheduler

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/** Takes the uncaught failures of the SDK's coroutines in [scope], so that they never reach the app. */
class CrashExceptionHandler(private val scope: CoroutineScope) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Ellarix", "[${scope::class.simpleName}] uncaught: $exception", exception)
    }
}
