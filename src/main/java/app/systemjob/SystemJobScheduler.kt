package app.systemjob

/** WorkManager's JobScheduler-backed scheduler (androidx.work.impl.background.systemjob.SystemJobScheduler) under the name app.result.CreateSchedulersFunction gives it. */
typealias SystemJobScheduler = androidx.work.impl.background.systemjob.SystemJobScheduler
