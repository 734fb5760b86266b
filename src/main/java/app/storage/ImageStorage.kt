package app.storage

/** Where an uploaded image can be downloaded by its storage key: the backend's `v1/uploads/{storageKey}` (the upload calls' address). */
class ImageStorage {
    fun getDownloadUrl(storageKey: String): String =
        (System.getProperty("pelredor.api.baseUrl") ?: "https://api.printshop.example/api/") + "v1/uploads/" + storageKey
}
