package app.analytics

import app.analytics3.AnalyticsEventLogger

/** The upload's analytics as UploadManager calls them. */
interface AnalyticsRepository {
    fun trackImageResized(sizeInMb: Double, resizeCount: Int, orderId: String, imageUri: String)
}

/** [AnalyticsRepository] on the app's event log: UploadManager logs its app_upload_* events through [tracker]. */
class AnalyticsRepositoryImpl(val tracker: AnalyticsEventLogger) : AnalyticsRepository {
    /** A photo compressed again until under the upload's size limit (app_upload_heavyImageResizeDone). */
    override fun trackImageResized(sizeInMb: Double, resizeCount: Int, orderId: String, imageUri: String) =
        tracker.trackHeavyImageResizeDone(sizeInMb, resizeCount, orderId, imageUri)
}
