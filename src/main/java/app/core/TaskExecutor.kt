package app.core

/** WorkManager's task executor (androidx.work.impl.utils.taskexecutor.TaskExecutor) under the name app.result.CreateSchedulersFunction gives it. */
typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
