package app.font

/**
 * WorkManager's work launcher (androidx.work.impl.WorkLauncherImpl: starts and stops work through the Processor on the
 * task executor) under the name app.result.CreateSchedulersFunction gives it (`ChangeListHolder(processor, taskExecutor)`,
 * handed to the greedy scheduler).
 */
typealias ChangeListHolder = androidx.work.impl.WorkLauncherImpl
