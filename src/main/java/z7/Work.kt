@file:JvmName("Work")

package z7

import androidx.work.ListenableWorker

/** WorkManager under its decompiled name: `z7.s()` is `ListenableWorker.Result.retry()`. */
fun s(): ListenableWorker.Result = ListenableWorker.Result.retry()

/**
 * WorkManager's Data under the decompiled names of its serialisation helpers (`AppHelpers.toByteArray`/`fromByteArray`):
 * - i_2 = androidx.work.Data: `z7.i_2(map)` is its constructor, `data.a` its `keyValueMap`, `i_2.b` is `Data.EMPTY`.
 * - w_2.e() = `Logger.get()`, its `d(tag, message, throwable)` = `Logger.error(tag, message, throwable)`.
 * - j_2.a = the Data file's log tag (`Logger.tagWithPrefix("Data")`).
 */
typealias i_2 = androidx.work.Data

val androidx.work.Data.a: Map<String, Any?> get() = keyValueMap

val androidx.work.Data.Companion.b: androidx.work.Data get() = androidx.work.Data.EMPTY

object w_2 {
    @JvmStatic
    fun e(): w_2 = this

    fun d(tag: String, message: String, throwable: Throwable) = androidx.work.Logger.get().error(tag, message, throwable)
}

object j_2 {
    @JvmField
    val a: String = androidx.work.Logger.tagWithPrefix("Data")
}
