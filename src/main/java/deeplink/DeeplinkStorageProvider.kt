package deeplink

import storage.keyvalue.KeyValueStorage

/**
 * Where a deferred deep link waits for MainActivity: the attribution listener stores it under
 * `pending_deferred_deeplink` in the app's key-value storage, and MainActivity reads and removes it at its start.
 */
class DeeplinkStorageProvider(val storage: KeyValueStorage)
