package prefs

/** The app's preferences, as PlaceOrderUseCase names them: the key-value store. */
typealias PreferenceStore = storage.keyvalue.KeyValueStorage
