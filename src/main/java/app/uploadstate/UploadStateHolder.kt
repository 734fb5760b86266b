package app.uploadstate

import app.uploadstate.model.PendingUpload
import app.uploadstate.model.UploadProgress
import kotlinx.coroutines.CoroutineScope
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** The state of UploadManager's background uploads: whether they may run, their progress and the photos waiting. */
class UploadStateHolder(val scope: CoroutineScope) {
    val uploadsEnabled = AtomicBoolean(true)
    val progress = AtomicReference(UploadProgress())
    val pendingUploads: MutableList<PendingUpload> = Collections.synchronizedList(mutableListOf())
}
