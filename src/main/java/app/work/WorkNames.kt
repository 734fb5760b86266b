package app.work

/**
 * WorkManager (work-runtime 2.10.0) classes under the names the decompiled scheduler set-up gives them
 * (app.result.CreateSchedulersFunction):
 * - Configuration = androidx.work.Configuration.
 * - Logger2 = androidx.work.Logger (`Logger2.get().debug(tag, message)`).
 */
typealias Configuration = androidx.work.Configuration
typealias Logger2 = androidx.work.Logger
