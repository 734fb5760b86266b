/*
 * Utility code for the UI and the layers around it. FilterPreview remembers a list of image
 * effects and passes it to an image loader inside a quantity stepper. getImageSize reads only
 * image bounds and asks getImageOrientation for EXIF rotation, so the reported width and height
 * match how the image is shown. Other helpers pack and unpack offsets held in a Long, map DTOs to
 * domain models, derive resolver contexts through createLazy, look up ViewModels by a key built
 * from the class name, and parse MIME and content types. createErrorIcon keeps the icon it builds
 * in the top-level cachedErrorIcon, so later calls return that same instance.
 */
package app.ui.common

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.sqlite.SQLiteConnection
import annotations.AnnotationSet
import app.boost2.ColorMatrixFilterEffect
import app.boost2.CropFilterEffect
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preview.PreviewItemInfo as ItemInfo
import app.flow2.UpscaleResponseDto
import app.ui.screens.getPriceForQuantityAndTier
import app.ui.screens.getTierPriceForQuantity
import app.upscale.UpscaleDataDomainModel
import app.upscale.UpscaleResponseDomainModel
import app.upscale.UpscaledImageDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.uikit.statelayout.StateLayout
import cropping.CropMode
import descriptors.ClassOrPackageDeclaration
import di.ScopedViewModelFactory
import entries.EnumEntriesList
import filters.FilterType
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.parseHeaderValue
import mime.MimeTypes
import okio.BufferedSource
import pager.*
import resolve.LazyTypeParameterLookup
import resolve.*
import structure.TypeParameterOwner
import viewmodel.StoreViewModel
import viewmodel.StoreViewModelFactory
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.reflect.KClass

/**
 * Base for selectable, expandable items; subclasses supply the title, the active flag and how
 * input filters are combined.
 */
abstract class ViewKind(val kind: Int) {

    abstract fun setSelected(isSelected: Boolean)

    abstract fun setExpanded(isExpanded: Boolean)

    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract val title: String

    abstract val isActive: Boolean

    /**
     * Only kind 1 prints as its title; every other kind falls back to the default Object text.
     */
    override fun toString(): String = when (kind) {
        1 -> title
        else -> super.toString()
    }

}


@Composable
fun FilterPreview(
    currentQuantity: Int,
    currentPriceTier: Int,
    imageUri: String,
    product: ProductDomainModel,
    previewItemInfo: ItemInfo,
    selectedFilter: FilterType,
    brightness: Float,
    contrastIndex: Float,
    saturation: Float,
    onEvent: (AppEvent) -> Unit
) {
    val context = LocalContext.current

    // Keyed on every input the effects read, so the list is rebuilt only when one of them changes,
    // not on each recomposition.
    val effects = remember(previewItemInfo, selectedFilter, brightness, contrastIndex, saturation) {
        buildList {
            // The crop effect is added only in FILL mode and always comes before the color
            // adjustment in the list handed to the loader.
            if (previewItemInfo.cropMode == CropMode.FILL) {
                add(
                    CropFilterEffect(
                        previewItemInfo.offset,
                        previewItemInfo.scale,
                        previewItemInfo.rotation,
                        previewItemInfo.frameSize
                    )
                )
            }
            add(ColorMatrixFilterEffect(selectedFilter, brightness, contrastIndex, saturation))
        }
    }

    // The stepper shows the tier price for the current quantity next to the base tier price and
    // wraps the preview image as its content.
    ProductQuantityStepper(
        quantity = currentQuantity,
        min = product.label.minQuantity,
        price = product.getPriceForQuantityAndTier(currentQuantity, currentPriceTier),
        basePrice = product.getTierPriceForQuantity(currentQuantity),
        onQuantityChange = { onEvent(EventSinker.FiltersEvents.UpdateSelectedProductQuantity) },
        onCartNavigate = { onEvent(EventSinker.FiltersEvents.CreateCart) }
    ) {
        AsyncImage(
            imageUrl = imageUri,
            imageLoader = {
                SubComposeImageLoader(context, imageUri, effects)
            },
            contentKind = ContentKind.Fit,
            modifier = Modifier
                .animateContentSize()
                .width(previewItemInfo.fixedWidth.toDp())
                .height(previewItemInfo.fixedHeight.toDp())
        )
    }
}

fun createErrorIcon(): ImageVector {
    // Returns the icon already built; only the first call runs the path builder and stores its
    // result in cachedErrorIcon.
    cachedErrorIcon?.let { return it }
    return ImageVector.Builder(
        name = "Filled.Error",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).path(fill = SolidColor(Color.Black)) {
        // Outer circle of radius 10 around (12, 12): a curve from the top point (12, 2) to the
        // left point (2, 12), then mirrored curves through the bottom (12, 22) and right (22, 12)
        // back to the top.
        moveTo(12f, 2f)
        curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
        reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
        reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
        reflectiveCurveTo(17.52f, 2f, 12f, 2f)
        close()
        // A 2 by 2 square spanning x 11 to 13 and y 15 to 17.
        moveTo(13f, 17f)
        horizontalLineToRelative(-2f)
        verticalLineToRelative(-2f)
        horizontalLineToRelative(2f)
        verticalLineToRelative(2f)
        close()
        // A bar 2 wide, running from y 7 down to y 13, above the square.
        moveTo(13f, 13f)
        horizontalLineToRelative(-2f)
        lineTo(11f, 7f)
        horizontalLineToRelative(2f)
        verticalLineToRelative(6f)
        close()
    }.build().also { cachedErrorIcon = it }
}

var cachedErrorIcon: ImageVector? = null

var cachedIcon: ImageVector? = null


fun getImageSize(context: Context, uri: Uri): Pair<Int, Int> {
    // Only the bounds are decoded, not the pixels
    val options = BitmapFactory.Options()
    // With this flag set, decodeStream fills only outWidth and outHeight and returns no bitmap.
    options.inJustDecodeBounds = true
    runCatching { context.contentResolver.openInputStream(uri)?.use { input ->
        BitmapFactory.decodeStream(input, null, options)
    } }
    val width: Int = options.outWidth
    val height: Int = options.outHeight

    // A failed EXIF read counts as orientation 0, which leaves the size unswapped.
    val rotation = runCatching { getImageOrientation(context, uri.toString()) }.getOrDefault(0)
    // These four orientations display the image turned a quarter turn, so its shown width is the
    // stored height.
    val shouldSwap = when (rotation) {
        ExifInterface.ORIENTATION_ROTATE_90,
        ExifInterface.ORIENTATION_ROTATE_270,
        ExifInterface.ORIENTATION_TRANSPOSE,
        ExifInterface.ORIENTATION_TRANSVERSE -> true
        else -> false
    }

    // Example: a 4000 by 3000 file tagged ORIENTATION_ROTATE_90 returns 3000 to 4000.
    return if (shouldSwap) {
        height to width
    } else {
        width to height
    }
}

fun getImageOrientation(
    context: Context,
    imageUriString: String,
): Int {
    val uri = Uri.parse(imageUriString)
    val stream = context.contentResolver.openInputStream(uri)
    // use closes the stream once ExifInterface has read the header.
    val exif = stream?.use { ExifInterface(it) }
    // A missing tag gives ORIENTATION_UNDEFINED, and a null stream gives 0.
    return exif?.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    ) ?: 0
}
/**
 * Checks a half-open range, so endIndex may equal size: (2, 5, 5) passes. Bounds are checked
 * before order: (3, 2, 5) throws IllegalArgumentException and (-1, 2, 5) throws
 * IndexOutOfBoundsException.
 */
fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}
/**
 * Same rules as checkStartEndIndex, with from/to wording in the messages.
 */
fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}


fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntriesList<T> =
    EnumEntriesList(entries)


fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> =
    lazy(initializer)

/**
 * The when covers all three modes; SYNCHRONIZED goes through createSynchronizedLazy, which uses
 * lazy's default synchronized mode.
 */
fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> createSynchronizedLazy(initializer)
        LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
        LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
    }


/**
 * Copies every field of the nested data and upscaled DTOs into their domain counterparts.
 */
internal fun UpscaleResponseDto.toDomainPair(): UpscaleResponseDomainModel {
    return UpscaleResponseDomainModel(
        data = UpscaleDataDomainModel(
            guardrailTriggersCount = this.data.guardrailTriggersCount,
            modelProviderUsed = this.data.modelProviderUsed,
            numberOfRetries = this.data.numberOfRetries,
            sizeOutput = this.data.sizeOutput
        ),
        upscaled = UpscaledImageDomainModel(
            storageKey = this.upscaled.storageKey,
            url = this.upscaled.url
        )
    )
}

// Offsets are packed into a Long: x in the high 32 bits, y in the low 32 bits
fun roundOffset(packedOffset: Long): Long {
    // Example: a packed (1.6f, -2.4f) rounds to x 2 and y -2.
    val x = Math.round(Float.fromBits((packedOffset shr 32).toInt()))
    val y = Math.round(Float.fromBits((packedOffset and 0xffffffffL).toInt()))
    // Masking y to its low 32 bits keeps a negative y from sign-extending over x in the high half.
    return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

// Adds a packed integer offset to a packed float offset
fun offsetPlusIntOffset(offset: Long, intOffset: Long): Long {
    // toInt on each half recovers the signed integer, so a packed int offset of (3, -1) added to
    // (1.5f, 2.25f) gives (4.5f, 1.25f).
    val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
    val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
    // The float results go back in as raw bits, x high and y low, in the same layout as the input.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

fun ResolverContext.childForClassOrPackage(
    containingDeclaration: ClassOrPackageDeclaration,
    typeParameterOwner: TypeParameterOwner? = null
): ResolverContext {
    // Qualifiers are computed on first access only; NONE mode adds no locking, so the value is
    // meant for a single thread.
    val defaultTypeQualifiers = createLazy(LazyThreadSafetyMode.NONE) {
        computeDefaultTypeQualifiers(containingDeclaration)
    }
    // A type parameter owner gets a fresh lookup for this declaration; otherwise the parent's
    // lookup is shared unchanged.
    val lookup = if (typeParameterOwner != null) {
        LazyTypeParameterLookup(this, containingDeclaration, typeParameterOwner, 0)
    } else {
        this.typeParameterLookup
    }
    return ResolverContext(components, lookup, defaultTypeQualifiers)
}

fun ResolverContext.copyWithNewDefaultTypeQualifiers(additionalAnnotations: AnnotationSet): ResolverContext {
    // No added annotations means nothing changes, so the same instance is returned instead of a
    // copy.
    if (additionalAnnotations.isEmpty()) {
        return this
    }
    return ResolverContext(
        components,
        typeParameterLookup,
        createLazy(LazyThreadSafetyMode.NONE) { computeDefaultTypeQualifiers(additionalAnnotations) }
    )
}

internal fun PagerScrollState.currentAbsoluteScrollOffset(): Long {
    // Example: page 3, pageSizeWithSpacing 500 and fraction 0.25 give 1500 + 125 = 1625.
    val pageOffset = scrollPosition.currentPageState.intValue.toLong() * pageSizeWithSpacing
    return (scrollPosition.pageOffsetFractionState.floatValue * pageSizeWithSpacing).roundToLong() + pageOffset
}

// Returns "debug" when the running application is a debug build, null otherwise
fun detectBuildType(): String? {
    try {
        // A missing android.os.Build class means the code is not running on Android, so no build
        // type is reported.
        Class.forName("android.os.Build")
    } catch (e: ClassNotFoundException) {
        return null
    }
    val packageName: String? = try {
        // The current application and its package name are read by reflection; any failure here
        // leaves packageName null.
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null)
        if (application != null) {
            application.javaClass.getMethod("getPackageName").invoke(application) as? String
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
    if (packageName != null) {
        try {
            // When the app's BuildConfig.DEBUG can be read, its value decides the result and the
            // flags check below is skipped.
            return if (Class.forName("$packageName.BuildConfig").getField("DEBUG").getBoolean(null)) "debug" else null
        } catch (e: Exception) {
        }
    }
    // Fallback when BuildConfig cannot be read: test the debuggable bit in the application's
    // ApplicationInfo flags.
    var buildType: String? = null
    try {
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null)
        if (application != null) {
            val applicationInfo = application.javaClass.getMethod("getApplicationInfo").invoke(application)
            // 2 is the debuggable flag of ApplicationInfo
            if (applicationInfo != null && (applicationInfo.javaClass.getField("flags").getInt(applicationInfo) and 2) != 0) {
                buildType = "debug"
            }
        }
    } catch (e: Exception) {
    }
    return buildType
}

fun BufferedSource.skipAtMost(byteCount: Long): Long {
    // request buffers up to byteCount bytes and stops early at the end of the source, so the
    // buffer may hold fewer.
    request(byteCount)
    // Example: asking for 100 with 40 bytes left skips and returns 40.
    val skipped = min(byteCount, bufferedSize())
    buffer.skip(skipped)
    return skipped
}

fun BufferedSource.bufferedSize(): Long = buffer.size

fun getStoreViewModel(viewModelStore: ViewModelStore): StoreViewModel {
    // Uses the store's factory with empty extras, so a first lookup creates the model and later
    // lookups return the stored one.
    val provider = ViewModelProvider.create(viewModelStore, StoreViewModelFactory.FACTORY, CreationExtras.Empty)
    val modelClass = StoreViewModel::class
    val canonicalName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key uses the same DefaultKey prefix as the provider's class-based lookup, so both find
    // the same stored instance.
    return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass]
}

fun getMimeTypeFromUrl(url: String?): String? {
    if (url.isNullOrBlank()) {
        return null
    }
    // Fragment and query are cut before the path segment is taken, so a dot in a directory name is
    // never read as the extension. Example: .../dir.v2/photo.JPG?s=1#top yields JPG.
    val extension = url
        .substringBeforeLast('#')
        .substringBeforeLast('?')
        .substringAfterLast('/')
        .substringAfterLast('.', "")
    // A last segment with no dot gives an empty extension through the "" default.
    if (extension.isBlank()) {
        return null
    }
    val lowerExtension = extension.lowercase(Locale.ROOT)
    // The app's own table is tried first; the platform MimeTypeMap is only consulted when the
    // table has no entry.
    return MimeTypes.EXTENSION_TO_MIME_TYPE[lowerExtension]
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
}

fun getTotalChangedRows(connection: SQLiteConnection): Int {
    // SQLite's changes() reports the rows changed by the most recent INSERT, UPDATE or DELETE on
    // this connection.
    val changes = connection.prepare("SELECT changes()").use { statement ->
        statement.step()
        statement.getLong(0)
    }
    return changes.toInt()
}

/**
 * With a null root the view is inflated unattached, leaving the StateLayout to add it.
 */
fun inflateStateView(layout: StateLayout, layoutRes: Int): View =
    LayoutInflater.from(layout.context).inflate(layoutRes, null)

// Checks that the scaled size lies between the given percentages of the target size
fun isWithinAllowedRange(
    scaledLength: Float,
    displayLength: Float,
    sourceLength: Int,
    targetLength: Int,
    productId: String,
    isEnabled: Boolean,
    allowedProductIds: List<String>,
    minPercent: Int,
    maxPercent: Int
): Boolean {
    if (!isEnabled) {
        return false
    }
    if (!allowedProductIds.contains(productId)) {
        return false
    }
    // Converts the on-screen length into source pixels. Example: 200 shown on 1000 display units
    // of a 3000 source gives 600.
    val value = (scaledLength * sourceLength / displayLength).toInt()
    // Percentages are clamped to 0..100. Example: target 1000 with 50 and 120 gives the range
    // 500..1000, so 600 passes.
    val lowerBound = (minPercent.coerceAtLeast(0) * targetLength / 100f).roundToInt()
    val upperBound = (targetLength * maxPercent.coerceAtMost(100) / 100f).roundToInt()
    return value in lowerBound..upperBound
}

fun parseContentType(value: String): ContentType {
    if (value.isBlank()) {
        return ContentType.Any
    }
    // Only the last comma-separated value is used, so "a/b, c/d" parses as c/d.
    val headerValue = parseHeaderValue(value).last()
    val parts = headerValue.value
    val parameters = headerValue.params
    val slash = parts.indexOf('/')
    // A value with no slash is accepted only as a lone "*", which means any type.
    if (slash == -1) {
        if (parts.trim() != "*") {
            throw BadContentTypeFormatException(value)
        }
        return ContentType.Any
    }
    val type = parts.substring(0, slash).trim()
    if (type.isEmpty()) {
        throw BadContentTypeFormatException(value)
    }
    val subtype = parts.substring(slash + 1).trim()
    if (type.contains(' ') || subtype.contains(' ')) {
        throw BadContentTypeFormatException(value)
    }
    if (subtype.isEmpty() || subtype.contains('/')) {
        throw BadContentTypeFormatException(value)
    }
    // Example: "text/html; charset=utf-8" gives type text, subtype html and the charset parameter;
    // "text/" throws.
    return ContentType(type, subtype, parameters)
}

fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    extras: CreationExtras,
    scope: Scope,
    parameters: (() -> ParametersHolder)?
): T {
    // The factory builds the model from the given scope and parameters, and only when the store
    // has no instance under the key.
    val factory = ScopedViewModelFactory(vmClass, scope, parameters)
    val provider = ViewModelProvider.create(viewModelStore, factory, extras)
    vmClass.qualifiedName
    val canonicalName = vmClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key uses the provider's default form, so repeated calls with the same store return one
    // instance.
    return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", vmClass]
}
