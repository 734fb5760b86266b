package requests

/** The request that AttributionReportContinuation kind 0 hands to a ScopedSession. */
class SessionRequest
