package app.pluginconfig

import storage.keyvalue.KeyValueStorage

/**
 * The app's settings as the store selection keeps them: the recent pickup stores, comma-separated under
 * "recent_stores", the chosen one first (StoreSelectionViewModel reads the first one as the selected store).
 */
interface Settings {
    fun recentStoreIds(): List<String>

    /** Remembers [storeId] as the chosen store, first of at most five recent ones. */
    fun addRecentStore(storeId: String)
}

class SettingsImpl(val keyValueStorage: KeyValueStorage) : Settings {
    override fun recentStoreIds(): List<String> =
        (keyValueStorage.get(RECENT_STORES_KEY, null, String::class) as String?).orEmpty().split(",").filter { it.isNotEmpty() }

    override fun addRecentStore(storeId: String) {
        val recent = (listOf(storeId) + recentStoreIds().filter { it != storeId }).take(5)
        keyValueStorage.put(RECENT_STORES_KEY, recent.joinToString(","), String::class)
    }

    companion object {
        const val RECENT_STORES_KEY = "recent_stores"
    }
}
