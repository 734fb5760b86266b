package upscale

/**
 * Pairs the original image with its upscaled copy. Only the upscaled image records its dimensions.
 */
data class UpscaleEntity(
    /** URI оригинального изображения. */
    val originalImageUri: String,
    /** StorageKey оригинального изображения. */
    val originalStorageKey: String,

    /** URI улучшенного изображения. */
    val upscaledImageUri: String,
    /** StorageKey улучшенного изображения. */
    val upscaledStorageKey: String,
    /** Ширина улучшенного изображения. */
    val upscaledWidth: Int,
    /** Высота улучшенного изображения. */
    val upscaledHeight: Int,

    val createdDate: Long,
)
