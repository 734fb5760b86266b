package transfer

/** The upload request of AttributionReportContinuation kind 2, sent under its [key]. */
class UploadRequest(val key: String)
