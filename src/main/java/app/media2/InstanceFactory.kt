package app.media2

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/**
 * Points a media extractor or metadata retriever at a source value (MediaSupport passes a ParcelFileDescriptor).
 */
interface InstanceFactory {
    fun setDataSource(extractor: MediaExtractor, value: Any?)

    fun setDataSource(retriever: MediaMetadataRetriever, value: Any?)
}
