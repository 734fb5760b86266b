/*
 * Reports whether to request the media permission. It returns true until the stored answer flag
 * reads true, so a missing or null flag gives true.
 */
package app.gallery3

import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl

class MediaPermissionPrefs(val key: KeyValueStorage) {
    fun shouldRequestMediaPermission(): Boolean {
        return !((key as KeyValueStorageImpl).get("has_answered_media_permission", null, Boolean::class) as Boolean? ?: false)
    }
}
