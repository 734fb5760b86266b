package targets

/** The target of AttributionReportContinuation kind 5's sync. */
class SyncTarget
