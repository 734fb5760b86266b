/*
 * Runs one of many small actions through a single no-argument call: the integer kind picks the
 * branch, and the untyped target is cast to whatever that branch expects. Most branches are
 * one-line reads, factory calls or state flips. Three branches do real work: one closes a DI
 * scope, one builds and restores a navigation controller for a NavHostFragment, and one decodes a
 * bitmap in two passes, applying EXIF orientation, sampling and scaling. A target of the wrong
 * type for its kind fails with ClassCastException, and any kind outside 0 to 28 treats the target
 * as an ItemCatalog.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui5

import adapters.SourceInputStream
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Dp
import androidx.navigation.fragment.NavHostFragment
import buffers.Streams
import catalog.ItemCatalog
import channels.ChannelAdapters
import coil.size.Precision
import coil.size.Size
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import com.quarera.pelredor.ui.welcome.WelcomeActivity
import com.quarera.pelterex.data.local.database.PelteRexDatabase_Impl
import content.ContentValue
import cropdao.FaceDao
import debuginfo.DebugInfoProvider
import debuginfo.ReportPayload
import decode.BitmapDecoder
import decode.CatchingSource
import decode.DecodeSource
import decode.DecodeUtils
import decode.DecodedImage
import decode.ExifInfo
import decode.ExifInputStream
import di.DiLogger
import di.DiScope
import di.ScopeRegistry
import dimensions.SizeMath
import draw.DrawInvalidation
import errors.Unreachable
import events.EventListState
import events.EventReceiver
import events.TriggerEvent
import exif.ExifReader
import extras.ExtrasAccess
import geometry.GeometryUtils
import httpcontent.ChannelContent
import imageoptions.ImageOptionKeys
import imageoptions.SizeOptionKeys
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.EmptyCoroutineContext
import material.ActionHolder
import material.FlagHolder
import material.ValueHolder
import motion.MotionSpec
import navcore.GraphInflater
import navcore.HostController
import navfragment.DialogNavigator
import navfragment.FragmentScreenNavigator
import navstate.SavedStateLambda
import numbers.NumberUtils
import page.PageModel
import progress.FractionProvider
import progress.LevelProvider
import progress.ProgressDefaults
import screen.ScreenModel
import scroll.ScrollAnimation
import app.ui6.ScrollController
import serialization.JsonFormat
import serialization.SerializerFactory
import serialization.TextSerializer
import state.StateFactory
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl
import style.StyleHolder
import style.StyleValue
import sync.SyncBlock
import sync.SyncController
import tasks.TaskRunner
import text.TextValue
import toggle.ToggleableNode
import units.PackedSize
import units.SizeProvider

import java.io.IOException
import java.io.InputStream

// A single invoke entry point for many small actions; [kind] selects the action run on [target].
class DispatchingAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Side-effect branches return Unit; every other branch returns the value it builds or reads.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // DisappearingItemsNode.onAttach stores itself in this field; while it is null
                // there is no node to redraw.
                val node = (target as CheckoutContinuation).node
                if (node != null) {
                    DrawInvalidation.invalidateDraw(node)
                }
                Unit
            }

            1 -> {
                // Closes the scope in a fixed order: log, empty the close callbacks, mark it
                // closed, drop the parameter stack, and only then remove it from the registry.
                val scope = target as DiScope
                val container = scope.koin
                (container.logger as DiLogger).debug("|- (-) Scope - id:'" + scope.id + "'")
                val callbacks = scope.closeCallbacks
                val iterator = callbacks.iterator()
                // If any close callback is still registered, the iterator is passed to Unreachable
                // and the result is thrown, so the scope is not marked closed and stays
                // registered.
                if (iterator.hasNext()) {
                    throw Unreachable.fromIterator(iterator)
                }
                callbacks.clear()
                scope.closed = true
                val parameterStack = scope.parameterStack
                // The stacked parameters are cleared through the reference before the reference
                // itself is dropped.
                if (parameterStack != null) {
                    parameterStack.get()?.clear()
                }
                scope.parameterStack = null
                (container.scopeRegistry as ScopeRegistry).deleteScope(scope)
                Unit
            }

            2 -> {
                // Builds the controller for a NavHostFragment, registers its navigators, restores
                // saved controller state and graph id, and sets a graph when one is known.
                val fragment = target as NavHostFragment
                // A detached fragment has no context, so creation fails here before any navigator
                // is built.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = HostController(context)
                controller.setLifecycleOwner(fragment)
                controller.setViewModelStore(fragment.viewModelStore)
                val core = controller.core
                core.navigatorRegistry.addNavigator(
                    DialogNavigator(fragment.requireContext(), fragment.childFragmentManager)
                )
                val screenRegistry = core.navigatorRegistry
                val screenContext = fragment.requireContext()
                val screenManager = fragment.childFragmentManager
                val id = fragment.id
                // Fragment ids 0 and -1 fall back to the default container resource, so id 0 gives
                // R.id.nav_host_fragment_container while id 42 stays 42.
                val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                screenRegistry.addNavigator(FragmentScreenNavigator(screenContext, screenManager, containerId))
                // Restored state is consumed before the provider is registered under the same key,
                // so the next save writes the new controller's state.
                val savedState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    controller.restoreState(savedState)
                }
                fragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateLambda(controller, 3))
                // A graph id saved in an earlier instance replaces the fragment's current graphId
                // before the graph is chosen.
                val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateLambda(fragment, 4))
                val graphId = fragment.graphId
                val inflaterLazy = controller.inflaterLazy
                // A nonzero graphId wins; otherwise the id in the arguments is used, and when both
                // are 0 no graph is set and the controller is returned without one.
                if (graphId != 0) {
                    core.setGraph((inflaterLazy.value as GraphInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = if (arguments != null) {
                        arguments.getInt("android-support-nav:fragment:graphId")
                    } else {
                        0
                    }
                    // The start destination arguments are used only with the graph id taken from
                    // the arguments.
                    val startArguments = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        core.setGraph((inflaterLazy.value as GraphInflater).inflate(argumentGraphId), startArguments)
                    }
                }
                controller
            }

            3 -> {
                (target as EventReceiver).onEvent(TriggerEvent)
                Unit
            }

            4 -> {
                // An IOException while collecting entries yields the empty JSON array string
                // instead of propagating.
                val context = (target as DebugInfoProvider).context
                val debugInfo = try {
                    val serializer = SerializerFactory.listOf(TextSerializer)
                    val entries = DebugInfoProvider.collectEntries(context.packageName, context.packageCodePath)
                    JsonFormat.json.encode(serializer, entries)
                } catch (e: IOException) {
                    Log.d("JSDI", "Cannot build debugInfo")
                    "[]"
                }
                debugInfo
            }

            5 -> {
                val payload = target as ReportPayload
                val serializer = ReportPayload.serializer()
                JsonFormat.json.encode(serializer, payload)
            }

            6 -> {
                DrawInvalidation.invalidateDraw(target as DrawModifierNode)
                Unit
            }

            7 -> {
                // Decodes in two passes over one buffered source: peeks for bounds and EXIF, then
                // a full decode that consumes the stream.
                val decoder = target as BitmapDecoder
                val options = BitmapFactory.Options()
                val requestOptions = decoder.options
                val source = (decoder.source as DecodeSource).openSource()
                // BitmapFactory does not throw read errors, so CatchingSource records them and
                // they are rethrown after each pass.
                val catchingSource = CatchingSource(source)
                val buffered = Streams.buffer(catchingSource)

                // First pass only reads the bounds and mime type.
                options.inJustDecodeBounds = true
                // Peeking leaves the buffered bytes unconsumed, so later reads start again at the
                // beginning of the image.
                BitmapFactory.decodeStream(SourceInputStream(buffered.peek(), 3), null, options)
                val boundsError = catchingSource.exception
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // Only these four formats are read for EXIF orientation; all others get
                // ExifInfo.NONE.
                val exifInfo = if (mimeType != null && (mimeType == "image/jpeg"
                        || mimeType == "image/webp" || mimeType == "image/heic"
                        || mimeType == "image/heif")
                ) {
                    val reader = ExifReader(ExifInputStream(SourceInputStream(buffered.peek(), 3)))
                    val orientation = reader.readOrientation(1)
                    // In EXIF, orientations 2, 4, 5 and 7 are mirrored; 7 gives a flip plus 90°, 6
                    // gives 90° without a flip, and 1 is the default when no tag exists.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation = when (reader.readOrientation(1)) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(rotation, isFlipped)
                } else {
                    ExifInfo.NONE
                }
                val rotationDegrees = exifInfo.rotationDegrees
                val isFlipped = exifInfo.isFlipped
                val exifError = catchingSource.exception
                if (exifError != null) {
                    throw exifError
                }

                options.inMutable = false
                val colorSpaceKey = ImageOptionKeys.COLOR_SPACE
                val colorSpace = ExtrasAccess.getExtra(requestOptions, colorSpaceKey) as ColorSpace?
                val context = requestOptions.context
                if (colorSpace != null) {
                    options.inPreferredColorSpace = ExtrasAccess.getExtra(requestOptions, colorSpaceKey) as ColorSpace?
                }
                options.inPremultiplied = ExtrasAccess.getExtra(requestOptions, ImageOptionKeys.PREMULTIPLIED_ALPHA) as Boolean
                var config = ExtrasAccess.getExtra(requestOptions, ImageOptionKeys.BITMAP_CONFIG) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG, which has no alpha, and only when the
                // request allows it.
                if ((ExtrasAccess.getExtra(requestOptions, ImageOptionKeys.ALLOW_RGB565) as Boolean)
                    && config == Bitmap.Config.ARGB_8888
                    && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                val halfFloatConfig = Bitmap.Config.RGBA_F16
                // A half-float source keeps RGBA_F16 unless a hardware bitmap was requested.
                options.inPreferredConfig = if (outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE) {
                    halfFloatConfig
                } else {
                    config
                }

                val outWidth = options.outWidth
                val outHeight = options.outHeight
                // The bounds pass leaves non-positive sizes when it could not read them; then
                // nothing is sampled or scaled.
                if (outWidth > 0 && outHeight > 0) {
                    // For 90° and 270° the sides swap so the target is compared with the displayed
                    // shape; a 4000×3000 image rotated 90° counts as 3000×4000.
                    val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                    val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                    val size = requestOptions.size
                    val scale = requestOptions.scale
                    val dstSize = SizeMath.computeDstSize(
                        srcWidth, srcHeight, size, scale,
                        ExtrasAccess.getExtra(requestOptions, SizeOptionKeys.MAX_BITMAP_SIZE) as Size
                    )
                    // The packed size holds the width in the high 32 bits and the height in the
                    // low 32 bits.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // highestOneBit rounds the integer ratio down to a power of two: 4000/1000
                    // gives 4, and 4000/1500 gives 2 from 2.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample, so neither side falls below its target;
                    // ordinal 1 takes the larger, so both sides fit.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // When the target is larger than the source, the ratio is 0 and
                    // highestOneBit(0) is 0, so the sample is clamped to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The residual scale after sampling: a 4000 source sampled by 4 is 1000 wide,
                    // so a 800 target gives 0.8.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Inexact requests are never upscaled.
                    if (requestOptions.precision == Precision.INEXACT && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val unscaled = multiplier == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (multiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity/inDensity, so the multiplier
                            // is written as that ratio over Int.MAX_VALUE for precision; 0.5 gives
                            // MAX_VALUE against round(MAX_VALUE × 0.5).
                            options.inDensity = NumberUtils.roundToInt(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = NumberUtils.roundToInt(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // The full decode consumes the buffered source, and use closes it afterwards.
                var bitmap = buffered.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 3), null, options)
                }
                val decodeError = catchingSource.exception
                if (decodeError != null) {
                    throw decodeError
                }
                // Null with no recorded read error means the bytes were read but could not be
                // decoded.
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Scaling leaves the bitmap at the artificial target density, so it is reset to
                // the display density before BitmapDrawable sizes it.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation to the decoded pixels.
                if (isFlipped || rotationDegrees > 0) {
                    // The flip is applied before the rotation, and both turn around the bitmap's
                    // centre.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val width = bitmap.width.toFloat()
                    val height = bitmap.height.toFloat()
                    val rect = RectF(0.0f, 0.0f, width, height)
                    matrix.mapRect(rect)
                    val left = rect.left
                    // Rotating a non-square bitmap around its centre moves its bounds off the
                    // origin, so the matrix is shifted back to 0,0.
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // For 90° and 270° the output swaps width and height.
                    val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, DecodeUtils.PAINT)
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val image = ExtrasAccess.toImage(BitmapDrawable(resources, bitmap))
                // The image counts as sampled if it was either subsampled or density-scaled.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodedImage(image, isSampled)
            }

            8 -> (target as EventListState).items.size

            9 -> StateFactory.create(target as PageModel)

            10 -> target as ContentValue

            11 -> {
                (target as ActionHolder).action.invoke()
                Unit
            }

            12 -> {
                val provider = target as FractionProvider
                // Interpolates between the two progress sizes by the provider's fraction; 0.5
                // gives the midpoint.
                val value = GeometryUtils.lerp(ProgressDefaults.startSize, ProgressDefaults.endSize, provider.invoke())
                Dp(value)
            }

            13 -> (target as ValueHolder).currentValue

            14 -> {
                (target as FlagHolder).flagState.value as Boolean
                Unit
            }

            15 -> {
                val activity = target as WelcomeActivity
                val value = activity.dependencies().storage.value as KeyValueStorage
                (value as KeyValueStorageImpl).put("onboarding_completed", true, Boolean::class)
                val intent = Intent(activity, MainActivity::class.java)
                intent.addFlags(268468224)
                activity.startActivity(intent)
                Unit
            }

            16 -> {
                val channelContent = target as ChannelContent
                // Kind 0 carries a ByteReadChannel used as is; any other kind carries an
                // InputStream that is wrapped as a channel.
                val channel = when (channelContent.kind) {
                    0 -> channelContent.payload as ByteReadChannel
                    else -> ChannelAdapters.fromInputStream(channelContent.payload as InputStream)
                }
                channel
            }

            17 -> {
                val node = target as ToggleableNode
                // Reports the inverse of the current checked state and leaves the actual change to
                // the callback.
                node.onValueChange.invoke(!node.checked)
                Unit
            }

            18 -> (target as StyleHolder).lazyStyle.value as StyleValue

            19 -> {
                val database = target as PelteRexDatabase_Impl
                FaceDao(database)
            }

            20 -> target as TextValue

            21 -> (target as ScrollController).currentValue()

            22 -> {
                val spec = target as MotionSpec
                ScrollAnimation(spec, 0.0f)
            }

            23 -> {
                val packed = (target as SizeProvider).packedSize()
                PackedSize(packed)
            }

            // Any level below 1.0 gives 0.3; so do 0.99 and NaN, since NaN >= 1.0 is false.
            24 -> if (!((target as LevelProvider).invoke() >= 1.0f)) 0.3f else 1.0f

            25 -> {
                val controller = target as SyncController
                val block = SyncBlock(controller, 0)
                // Runs a SyncBlock for the controller with an empty coroutine context and returns
                // whatever TaskRunner returns.
                TaskRunner.runTask(EmptyCoroutineContext, block)
            }

            26 -> StateFactory.create(target as ScreenModel)

            27 -> (target as Array<*>).iterator()

            28 -> (target as Iterable<*>).iterator()

            else -> (target as ItemCatalog).items.size
        }
    }
}
