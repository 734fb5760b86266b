package app.scheduling

/**
 * WorkManager's in-process scheduler (androidx.work.impl.background.greedy.GreedyScheduler: runs work whose constraints
 * the trackers report met) under the name app.result.CreateSchedulersFunction gives it.
 */
typealias TrackingScheduler = androidx.work.impl.background.greedy.GreedyScheduler
