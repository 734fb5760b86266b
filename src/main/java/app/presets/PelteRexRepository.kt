package app.presets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.images.ImageSource
import app.inference.OnnxModelSession
import app.pelterex.PelteRexEntity
import com.quarera.pelterex.data.local.database.PelteRexDatabase
import face.CropRectangle
import face.FaceData
import face.PelteRexAndCropRect
import face.PelteRexData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The smart crop: a photo's crop centre and face boxes, cached per photo in [PelteRexDatabase]. Written
 * from its callers (the continuations of this package, `PelteRexRepository(get(), get())` in
 * app.handlers.ServiceDefinitions, app.cropper.BoostDelayCoroutine). The centre comes from the saliency model
 * (`saliency.onnx`, a 224 x 224 map); no model ships with the app, so when it gives no map the centre is the
 * photo's middle with confidence 0, and no faces are found.
 */
class PelteRexRepository(private val context: Context, private val database: PelteRexDatabase) {

    private var cacheEnabled = true
    private val saliency by lazy { runCatching { OnnxModelSession(context, SALIENCY_MODEL) }.getOrNull() }

    /** Reads and writes the cache only when [cacheEnabled]; a cache that is no longer [cacheValid] is emptied. */
    suspend fun initialize(cacheEnabled: Boolean, cacheValid: Boolean) {
        this.cacheEnabled = cacheEnabled
        if (!cacheValid) withContext(Dispatchers.IO) { database.clearAllTables() }
    }

    /** The cached smart crop of [source] with its crop for a print of [printWidth] x [printHeight]; null if none. */
    suspend fun getCachedPelteRex(
        source: ImageSource, imageWidth: Int, imageHeight: Int, printWidth: Float, printHeight: Float,
    ): PelteRexAndCropRect? {
        val dao = database.faceDao()
        val cached = dao.getPelteRex(source.imageUri) ?: return null
        val faces = dao.getFaces(source.imageUri).map { FaceData(it.x1, it.y1, it.x2, it.y2, it.confidence) }
        return result(cached, faces, imageWidth, imageHeight, printWidth, printHeight)
    }

    /** The smart crop of [source]: from the cache when there, else computed (and cached). */
    suspend fun getPelteRex(
        source: ImageSource, imageWidth: Int, imageHeight: Int, printWidth: Float, printHeight: Float,
    ): PelteRexAndCropRect {
        if (cacheEnabled) getCachedPelteRex(source, imageWidth, imageHeight, printWidth, printHeight)?.let { return it }
        val entity = withContext(Dispatchers.Default) { detect(source.imageUri) }
        if (cacheEnabled) database.faceDao().insertPelteRex(entity)
        return result(entity, emptyList(), imageWidth, imageHeight, printWidth, printHeight)
    }

    /** The saliency map's weighted centre, in image fractions; the photo's middle when the map can't be had. */
    private fun detect(uri: String): PelteRexEntity {
        val map = pixels(uri)?.let { saliency?.inferImage(it, SIDE.toLong(), SIDE.toLong()) }
        if (map == null || map.size != SIDE * SIDE || map.sum() <= 0f) return PelteRexEntity(uri, 0.5f, 0.5f, 0f)
        var x = 0f
        var y = 0f
        map.forEachIndexed { i, v ->
            x += v * (i % SIDE + 0.5f)
            y += v * (i / SIDE + 0.5f)
        }
        val sum = map.sum()
        return PelteRexEntity(uri, x / sum / SIDE, y / sum / SIDE, map.max())
    }

    /** The photo as the model's input: RGB in channel-first order, 0..1; null when it can't be read. */
    private fun pixels(uri: String): FloatArray? = runCatching {
        val bitmap = context.contentResolver.openInputStream(Uri.parse(uri))!!.use { BitmapFactory.decodeStream(it) }!!
        val scaled = Bitmap.createScaledBitmap(bitmap, SIDE, SIDE, true)
        val argb = IntArray(SIDE * SIDE).also { scaled.getPixels(it, 0, SIDE, 0, 0, SIDE, SIDE) }
        FloatArray(3 * argb.size) { i -> (argb[i % argb.size] shr (16 - 8 * (i / argb.size)) and 0xff) / 255f }
    }.getOrNull()

    /** The largest crop of the print's ratio centred on the smart crop's centre, kept inside the photo (fractions). */
    private fun result(
        entity: PelteRexEntity, faces: List<FaceData>, imageWidth: Int, imageHeight: Int, printWidth: Float, printHeight: Float,
    ): PelteRexAndCropRect {
        val imageRatio = if (imageHeight > 0) imageWidth.toFloat() / imageHeight else 1f
        val printRatio = if (printWidth > 0f && printHeight > 0f) printWidth / printHeight else imageRatio
        val width = if (imageRatio > printRatio) printRatio / imageRatio else 1f
        val height = if (imageRatio > printRatio) 1f else imageRatio / printRatio
        val crop = CropRectangle(
            (entity.centerX - width / 2).coerceIn(0f, 1f - width),
            (entity.centerY - height / 2).coerceIn(0f, 1f - height),
            width, height,
        )
        val data = PelteRexData(
            entity.centerX, entity.centerY, imageWidth, imageHeight, entity.confidence,
            printWidth, printHeight, faces, emptyList(), null, null,
        )
        return PelteRexAndCropRect(data, crop)
    }

    private companion object {
        const val SALIENCY_MODEL = "saliency"
        const val SIDE = 224
    }
}
