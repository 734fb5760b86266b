package app.ui.compose

/** WorkManager's constraint trackers (androidx.work.impl.constraints.trackers.Trackers: battery, storage, network) under the name app.result.CreateSchedulersFunction gives them. */
typealias Trackers = androidx.work.impl.constraints.trackers.Trackers
