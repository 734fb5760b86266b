/*
 * Holds one media store entry's numeric id, content uri and date value.
 */
package mediastore

import android.net.Uri

data class MediaStoreItem(
        val id: Long,
        val uri: Uri,
        val date: Long
)
