@file:JvmName("Work")

package z7

import androidx.work.ListenableWorker

/** WorkManager under its decompiled name: `z7.s()` is `ListenableWorker.Result.retry()`. */
fun s(): ListenableWorker.Result = ListenableWorker.Result.retry()
