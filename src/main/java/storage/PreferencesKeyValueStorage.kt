package storage

/** The app's key-value preferences under the name the deep-link storage is read by (MainActivity). */
internal typealias PreferencesKeyValueStorage = storage.keyvalue.KeyValueStorageImpl
