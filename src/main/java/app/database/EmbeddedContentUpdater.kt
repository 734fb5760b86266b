package app.database

import app.compose.helpers.RoomDatabase
import app.converters.Converters
import app.db.DatabaseUtil
import app.media.LruCache
import com.stripe.android.paymentelement.embedded.content.c_2
import com.stripe.android.ui.core.elements.j_2

class EmbeddedContentUpdater(
    private val repository: RoomDatabase
) {
    private val coroutineScope: Converters = Converters(3)
    internal val contentFlow: LruCache = LruCache(this, 1)
    private val pendingFlow: LruCache = LruCache(2)
    internal val callback: EntityUpdateAdapter = EntityUpdateAdapter(this, 0)

    // Two transactional steps; the second one only runs for a non-empty list.
    suspend fun updateEmbeddedContent(paymentMethodIds: List<GalleryMemoryEntity>) {
        // This step runs on every call, including an empty list; only the second step reads the
        // memories.
        DatabaseUtil.runInTransactionInternal(repository, false, true, j_2(28))
        if (paymentMethodIds.isNotEmpty()) {
            // The memories and this updater are passed together into the second transaction.
            DatabaseUtil.runInTransactionInternal(repository, false, true, c_2(11, this, paymentMethodIds))
        }
    }
}
