/*
 * Groups static helpers under one companion object, along with two abstract members for
 * subclasses. The helpers cover crash reporting through Timber and Crashlytics, HTTP status-line
 * parsing, locating emoji metadata in a mapped font file and a lazily built check-circle icon.
 * They also include Compose screens, effects and lifecycle-aware flow collection, Firebase
 * library-version components, view-tree saved-state lookup, view model creation and mapping cart
 * domain models to UI models. The only shared state is the mutable icon cache and a lateinit
 * context. The three flow helpers all end in collectWithLifecycle, and the other helpers are
 * independent of one another and can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.log

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import cartitems.CartItemUiModel
import cartitems.PhotoCartItemUiModel
import cartitems.ReadyMadeCartItemUiModel
import colormatrix.toColorMatrix
import com.google.android.gms.internal.measurement.d5_2
import com.google.firebase.Firebase
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.platforminfo.LibraryVersion
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.quarera.core.model.cart.CartItemDomainModel
import com.quarera.core.model.cart.CartItemPageLayerDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.pelredor.cvs.R
import components.PrimaryButton
import cropmode.FitMode
import cropping.CropModel
import filterservice.FilterService
import imagefilter.ImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import l00.c
import layers.CropLayer
import layers.FilterLayer
import layers.ImageLayer
import o0.r
import o0.u
import o0.w
import o0.x
import o0.z_3
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import products.ProductType
import q1.a
import q1.b
import q1.c
import q1.d
import q1.e
import q1.f
import q1.g
import ratio.computeProductRatio
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography
import timber.log.Timber
import upscale.isUpscaleAllowed
import values.KnownTypedValue
import values.TypedValue
import values.UnknownTypedValue
import java.io.IOException
import java.net.ProtocolException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale

/**
 * Every helper is reached statically through the companion, so subclasses only have to supply
 * accepts and resolve.
 */
abstract class UiHelpers {

    companion object {
        /**
         * Cache that getCheckCircle fills on its first call; because it is a public var, setting
         * it back to null makes the next call rebuild the vector.
         */
        var checkCircleIcon: ImageVector? = null

        /**
         * Being lateinit, reading it before any assignment throws
         * UninitializedPropertyAccessException; nothing in this class reads or assigns it.
         */
        lateinit var appContext: Context

        /**
         * Records the caller's own throwable, so the Crashlytics report keeps the stack trace of
         * where the error happened; only the message goes to the debug log.
         */
        @JvmStatic
        fun reportThrowable(throwable: Throwable) {
            Timber.d(throwable.message)
            Firebase.crashlytics.recordException(throwable)
        }

        /**
         * Shorthand for logAndReport that always sends the message to Crashlytics as well.
         */
        @JvmStatic
        fun reportError(message: String) {
            logAndReport(message, reportToCrashlytics = true)
        }

        /**
         * When reporting, the message is wrapped in a new Throwable created here, so the recorded
         * stack trace points at this method's caller rather than at an original failure.
         */
        @JvmStatic
        fun logAndReport(message: String, reportToCrashlytics: Boolean) {
            Timber.d(message)
            if (reportToCrashlytics) {
                Firebase.crashlytics.recordException(Throwable(message = message))
            }
        }

        // Parses an HTTP status line such as "HTTP/1.1 200 OK".
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            // Index of the first digit of the three-digit code; each accepted prefix sets it to
            // the prefix length.
            var codeStart: Int
            val protocol: Protocol
            if (statusLine.startsWith("HTTP/1.")) {
                // For "HTTP/1.1 200 OK" index 7 is the minor version digit '1' and index 8 must be
                // the space, so anything shorter than 9 characters is rejected here.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Char minus '0' gives the digit's numeric value; a non-digit yields some other
                // number and falls to the throwing else branch, as do versions such as "HTTP/1.2".
                val httpMinorVersion = statusLine[7] - '0'
                codeStart = 9
                protocol = when (httpMinorVersion) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else if (statusLine.startsWith("ICY ")) {
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            } else if (statusLine.startsWith("SOURCETABLE ")) {
                protocol = Protocol.HTTP_1_1
                codeStart = 12
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Three characters are needed for the code: "HTTP/1.1 20" has length 11, below 9 + 3,
            // and throws.
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Any non-numeric three characters, such as "2x0", make toIntOrNull return null and
            // end in the exception.
            val code = statusLine.substring(codeStart, codeStart + 3).toIntOrNull()
                ?: throw ProtocolException("Unexpected status line: $statusLine")

            // The status line may optionally have a status message.
            var message = ""
            // "HTTP/1.1 200" leaves the message empty; "HTTP/1.1 200 OK" yields "OK"; "HTTP/1.1
            // 2000" throws because the character after the code is not a space.
            if (statusLine.length > codeStart + 3) {
                if (statusLine[codeStart + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            }

            return StatusLine(protocol, code, message)
        }

        // Locates the emoji metadata table inside a font file and reads its root table.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(fileDescriptor: MappedByteBuffer): MetadataList {
            // The duplicate shares the bytes but has its own position and byte order, so the
            // caller's buffer is not moved or reordered by the reads below.
            val buffer = fileDescriptor.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            // Header integers are read big-endian; the first 4 bytes are skipped and the next 2
            // hold the table count.
            buffer.position(buffer.position() + 4)

            // Masking with 0xffff reads the short as unsigned, so 0xFFFF becomes 65535 rather than
            // -1 and is then rejected by the limit of 100.
            val numTables = buffer.short.toInt() and 0xffff
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }

            // Skips the remaining 6 header bytes so the position lands on the first 16-byte table
            // record.
            buffer.position(buffer.position() + 6)
            // -1 means no matching table was found; any real offset is a non-negative unsigned
            // value.
            var offset = -1L

            for (tableIndex in 0..<numTables) {
                val tag = buffer.int
                buffer.position(buffer.position() + 4)
                // Each record is read as tag, 4 skipped bytes, an unsigned 32-bit offset and 4
                // more skipped bytes; the mask turns an int of -1 into 4294967295 instead of a
                // negative offset.
                val `val` = buffer.int.toLong() and 0xffffffffL
                buffer.position(buffer.position() + 4)

                // "meta" table tag
                if (1835365473 == tag) {
                    offset = `val`
                    break
                }
            }

            if (offset != -1L) {
                // The net effect is an absolute jump to offset, the start of the matched table.
                buffer.position(buffer.position() + (offset - buffer.position()).toInt())
                // Skips the first 12 bytes of that table so the next int read is the number of
                // data entries.
                buffer.position(buffer.position() + 12)

                val tagCount = buffer.int.toLong() and 0xffffffffL

                // Each entry is 12 bytes: a tag, an offset relative to the table start, and a
                // third int that is read only to advance the position.
                for (i in 0L..<tagCount) {
                    val processedTag = buffer.int
                    val dataOffset = buffer.int.toLong() and 0xffffffffL
                    buffer.int

                    // "Emji" or "emji" data tag
                    if (1164798569 == processedTag || 1701669481 == processedTag) {
                        // The entry's offset is relative to the table, so adding the table offset
                        // gives the absolute position; the data is then read little-endian, the
                        // byte order FlatBuffers uses.
                        buffer.position((dataOffset + offset).toInt())
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        return MetadataList.getRootAsMetadataList(buffer)
                    }
                }
            }

            // Reached when no table carries the tag, or the table holds no entry with either data
            // tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun getCheckCircle(): ImageVector {
            // Only the first call pays for building; later calls return the same instance until
            // someone clears the cache.
            if (checkCircleIcon != null) return checkCircleIcon!!

            // The 24 by 24 viewport matches the 24 dp default size, so at that size one path unit
            // is one dp.
            checkCircleIcon = ImageVector.Builder(
                name = "Filled.CheckCircle",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Four curves from (12,2) around through (2,12), (12,22) and (22,12) and
                        // back trace a circle of radius 10 centered at (12,12).
                        moveTo(12.0f, 2.0f)
                        curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        close()
                        // Second subpath, starting at (10,17) and outlining the check mark with
                        // straight segments; it uses the same black fill as the circle.
                        moveTo(10.0f, 17.0f)
                        lineToRelative(-5.0f, -5.0f)
                        lineToRelative(1.41f, -1.41f)
                        lineTo(10.0f, 14.17f)
                        lineToRelative(7.59f, -7.59f)
                        lineTo(19.0f, 8.0f)
                        lineToRelative(-9.0f, 9.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black)
                )
            }.build()

            return checkCircleIcon!!
        }

        // Image, title, message and a button, stacked and centered.
        @JvmStatic
        @Composable
        fun ImageMessageWithButton(
            imageRes: Int,
            titleRes: Int,
            messageRes: Int,
            buttonTextRes: Int,
            onButtonClick: () -> Unit,
        ) {
            // Fills the whole screen; background, padding and the gap between the four children
            // all come from the theme locals.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background)
                    .padding(LocalAppSpacing.current.medium),
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With a null contentDescription the image is treated as decorative by
                // accessibility services; it is always drawn at 182 dp square.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(182.dp)
                )
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.title
                )
                // The message differs from the title only in its secondary color and the default
                // weight and style.
                Text(
                    text = stringResource(messageRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.secondaryText,
                    textAlign = TextAlign.Center
                )
                PrimaryButton(onClick = onButtonClick, text = stringResource(buttonTextRes))
            }
        }

        @JvmStatic
        @Composable
        fun LifecycleEffect(
            onResume: () -> Unit = {},
            onPause: () -> Unit = {},
        ) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Wrapping the callbacks in updated state lets the single registered observer call the
            // newest lambdas without re-registering when callers pass new lambdas on
            // recomposition.
            val currentOnResume = rememberUpdatedState(onResume)
            val currentOnPause = rememberUpdatedState(onPause)
            // Keyed on the owner, so if the lifecycle owner changes, onDispose removes the old
            // observer before a new one is added.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> currentOnResume.value()
                        Lifecycle.Event.ON_PAUSE -> currentOnPause.value()
                        else -> Unit
                    }
                }
                // An observer added to an already resumed lifecycle is brought up to the current
                // state, so onResume runs right away in that case.
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }

        @JvmStatic
        @Composable
        fun PagerLayout(
            modifier: Modifier,
            state: o0.z_2,
            contentPadding: PaddingValues,
            orientation: Orientation,
            flingBehavior: g0.i_2,
            userScrollEnabled: Boolean,
            overscrollEffect: b0.l_2?,
            beyondViewportPageCount: Int,
            pageSpacing: Dp,
            pageSize: o0.h_2,
            pageNestedScrollConnection: c3.a_2,
            horizontalAlignment: i2.e_2,
            verticalAlignment: i2.j_2,
            snapPosition: g0.p_2,
            pageContent: c2.h_2,
        ) {
            // Zero or more skips this; a negative count is passed, with the message, to i0.a_2.a.
            if (beyondViewportPageCount < 0) {
                i0.a_2.a(
                    "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
                )
            }

            // Both remember blocks keyed only on state recompute when a different state object is
            // passed; this one and measurePageCount differ only in their second argument, 0 versus
            // 1.
            val pageCount = remember(state) { o0.c_2(state, 0) }
            // Holding content and key in updated state keeps itemProvider stable across
            // recompositions while still reading the latest lambda; the key here is always null.
            val latestContent = rememberUpdatedState(pageContent)
            val latestKey = rememberUpdatedState<Any?>(null)
            val itemProvider = remember(state, latestContent, latestKey, pageCount) {
                val intervalContentState = u1.q_2.t(c2.b_2(latestContent, latestKey, pageCount, 22), u1.e_2.y)
                val itemProviderState = u1.q_2.t(no.j_2(3, intervalContentState, state), u1.e_2.y)
                // The result is a reference to the getter, not a snapshot, so every call to
                // itemProvider reads the state's current value.
                itemProviderState::value
            }

            val coroutineScope = rememberCoroutineScope()
            val measurePageCount = remember(state) { o0.c_2(state, 1) }
            // The measure policy is rebuilt whenever any key changes; one key is the constant
            // false, and itemProvider needs no key because it is already stable.
            val measurePolicy = remember(
                contentPadding,
                state,
                false,
                orientation,
                verticalAlignment,
                horizontalAlignment,
                pageSpacing,
                pageSize,
                snapPosition,
                measurePageCount,
                beyondViewportPageCount,
                coroutineScope
            ) {
                o0.r_2(
                    state,
                    orientation,
                    contentPadding,
                    pageSpacing,
                    pageSize,
                    itemProvider,
                    measurePageCount,
                    verticalAlignment,
                    horizontalAlignment,
                    beyondViewportPageCount,
                    snapPosition,
                    coroutineScope
                )
            }

            val isVertical = orientation == Orientation.Vertical
            val semanticState = remember(state, isVertical) { o0.e_2(state, isVertical) }
            val pagerFlingBehavior = remember(state, flingBehavior) { o0.e0_2(flingBehavior, state) }
            val defaultBringIntoViewSpec = f0.f_2.a.current
            val pagerBringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
                o0.j_2(state, defaultBringIntoViewSpec)
            }

            // With user scrolling off, the plain Modifier adds nothing to the chain.
            val beyondBoundsModifier = if (userScrollEnabled) {
                val beyondBoundsState = remember(state, beyondViewportPageCount) {
                    o0.i_2(state, beyondViewportPageCount)
                }
                n0.n.p(beyondBoundsState, state.w, false, orientation)
            } else {
                Modifier
            }

            // The caller's modifier comes first, followed by state.z_3 and then state.x, before
            // the layout wrapper.
            val lazyLayoutModifier = n0.n.q(
                modifier.then(state.z_3).then(state.x),
                itemProvider,
                semanticState,
                orientation,
                userScrollEnabled,
                false
            )
            // The extra semantics are attached only when scrolling is enabled; then(Modifier) in
            // the other branch returns the chain unchanged.
            val semanticsModifier = if (userScrollEnabled) {
                lazyLayoutModifier.then(
                    r3.p_2.a(
                        Modifier,
                        false,
                        com.stripe.android.link.ui.inline.h_2(orientation == Orientation.Vertical, state, coroutineScope)
                    )
                )
            } else {
                lazyLayoutModifier.then(Modifier)
            }
            // Scrolling wraps the semantics and beyond-bounds chain and receives the
            // pager-specific fling behavior and bring-into-view spec built above.
            val scrollingModifier = b0.q_2.w(
                semanticsModifier.then(beyondBoundsModifier),
                state,
                orientation,
                overscrollEffect,
                userScrollEnabled,
                false,
                pagerFlingBehavior,
                state.r,
                pagerBringIntoViewSpec
            ).then(d3.m0_2.b(Modifier, state, a1.d_2(state, 5)))

            // The final layout call gets the same itemProvider and measurePolicy, with the nested
            // scroll connection applied outermost.
            n0.n.d(
                itemProvider,
                c3.g_2.a(scrollingModifier, pageNestedScrollConnection, null),
                state.u,
                measurePolicy
            )
        }

        @JvmStatic
        @Composable
        fun <T> collectWithLifecycle(
            flow: Flow<T>,
            initialValue: T,
            lifecycle: Lifecycle,
        ): State<T> {
            // produceState restarts its producer whenever flow or lifecycle changes; until the
            // first emission the state holds initialValue.
            return produceState(initialValue, flow, lifecycle, Lifecycle.State.STARTED, EmptyCoroutineContext) {
                // Collection runs only while the lifecycle is at least STARTED; it is cancelled
                // when the lifecycle drops below and restarts when it returns, and the last
                // collected value is kept meanwhile.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { value = it }
                }
            }
        }

        @JvmStatic
        @Composable
        fun <T> collectAsStateDestroyed(
            flow: Flow<T>,
        ): State<T?> {
            // The state is null until the first emission, so a null reading cannot tell "nothing
            // yet" from an emitted null.
            return collectWithLifecycle<T?>(
                flow,
                null,
                LocalLifecycleOwner.current.lifecycle,
            )
        }

        @JvmStatic
        @Composable
        fun <T> collectStateValue(
            flow: StateFlow<T>,
        ): State<T> {
            // Seeding with flow.value gives the first composition the current value instead of
            // waiting for collection to start; later reads of flow.value do not reset the state.
            return collectWithLifecycle(
                flow,
                flow.value,
                LocalLifecycleOwner.current.lifecycle,
            )
        }

        @JvmStatic
        fun createLibraryComponent(sdkName: String, version: String): Component<*> {
            // Set-contributed components of the same type are gathered together, so each call adds
            // one name and version entry.
            val libraryVersion = LibraryVersion.create(sdkName, version)
            return Component.intoSet(libraryVersion, LibraryVersion::class.java)
        }

        @JvmStatic
        fun createTypeSubstitutor(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
            // Kotlin's assert only runs when JVM assertions are enabled; without them, zip
            // silently pairs up to the shorter list.
            assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size)
            val typeConstructors = from.declaredTypeParameters.map { it.typeConstructor }
            val typeProjections = to.declaredTypeParameters.map { TypeUtilsKt.asTypeProjection(it.defaultType) }
            // Each type parameter of from is mapped by position to the default type of the
            // matching parameter of to: from<A, B> and to<X, Y> give A→X and B→Y.
            return TypeConstructorSubstitution.createByConstructorsMap(typeConstructors.zip(typeProjections).toMap())
        }

        // Returns null as soon as one scope has no names.
        @JvmStatic
        fun flattenToSet(scopes: Iterable<l00.o>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            for (scope in scopes) {
                // Names gathered so far are discarded when null is returned; an empty scopes list
                // returns an empty set, not null.
                val names = scope.c() as Iterable<*>? ?: return null
                // The HashSet drops names repeated across scopes.
                set.addAll(names)
            }
            return set
        }

        @JvmStatic
        fun parseOrUnknown(value: String): TypedValue {
            // Upper-casing with Locale.ROOT keeps the lookup independent of the device locale,
            // where for example a Turkish locale would change how 'i' is upper-cased.
            val kind = TypedValue.byName[value.uppercase(Locale.ROOT)]
            if (kind != null) {
                return KnownTypedValue(kind)
            }
            // The unknown case keeps the input exactly as given, not upper-cased.
            return UnknownTypedValue(value)
        }

        @JvmStatic
        fun createContextComponent(
            sdkName: String,
            extractor: LibraryVersionComponent.VersionExtractor<Context>,
        ): Component<*> {
            // The version is computed lazily: the factory runs only when the container resolves
            // this component, and the required Context dependency is looked up then.
            return Component.intoSetBuilder(LibraryVersion::class.java)
                .add(Dependency.required(Context::class.java))
                .factory { container ->
                    LibraryVersion.create(sdkName, extractor.extract(container.get(Context::class.java)))
                }
                .build()
        }

        @JvmStatic
        fun findSavedStateOwner(view: View): SavedStateRegistryOwner? {
            var current: View? = view
            // The nearest view wins: each view's tag is checked before moving to whatever d5_2.x
            // returns, and the walk ends once that result is not a View.
            while (current != null) {
                val owner = current.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
                if (owner != null) {
                    return owner
                }
                current = d5_2.x(current) as? View
            }
            return null
        }

        @JvmStatic
        fun setSavedStateOwner(view: View, owner: SavedStateRegistryOwner?) {
            // Passing null clears the tag, so findSavedStateOwner then continues past this view.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        @Composable
        fun <VM : ViewModel> createViewModel(
            modelClass: KClass<VM>,
            viewModelStoreOwner: ViewModelStoreOwner,
            key: String?,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras,
        ): VM {
            // Precedence is an explicit factory, then the owner's default factory, then
            // ViewModelProvider.create; the extras are passed only in the first two branches.
            val provider = if (factory != null) {
                ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
            } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider(
                    viewModelStoreOwner.viewModelStore,
                    viewModelStoreOwner.defaultViewModelProviderFactory,
                    extras
                )
            } else {
                ViewModelProvider.create(viewModelStoreOwner)
            }
            // The same key and class in the same store return the existing instance; without a key
            // the provider uses its default key derived from the class.
            return if (key != null) provider[key, modelClass] else provider[modelClass]
        }

        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            // A ColorDrawable becomes a single-color list; a null drawable or any other type
            // yields null.
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists only from API 29, so the type check is made only on
            // those versions.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun launchOnIo(viewModel: ViewModel, block: suspend () -> Unit) {
            // The job is cancelled when the view model is cleared, and the block runs on the IO
            // dispatcher rather than the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                block()
            }
        }

        // Continuous values are interpolated, the others switch at the halfway point.
        @JvmStatic
        fun lerp(start: q1.o, stop: q1.o, fraction: Float): q1.o {
            return q1.o(
                dc.e_2.v(start.a, stop.a, fraction),
                dc.e_2.v(start.b, stop.b, fraction),
                dc.e_2.v(start.c, stop.c, fraction),
                if (fraction < 0.5f) start.d else stop.d,
                if (fraction < 0.5f) start.e else stop.e,
                if (fraction < 0.5f) start.f else stop.f,
                dc.e_2.v(start.g, stop.g, fraction),
            )
        }

        @JvmStatic
        fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Int.MAX_VALUE marks the adjustment as undefined and 0 means no change; in both
            // cases, and below API 31 or without a typeface, the method returns null.
            if (Build.VERSION.SDK_INT >= 31 &&
                configuration.fontWeightAdjustment != Int.MAX_VALUE &&
                configuration.fontWeightAdjustment != 0 &&
                typeface != null
            ) {
                val weight = typeface.weight
                return Typeface.create(
                    typeface,
                    (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

        @JvmStatic
        fun buildCartItemModel(
            cartItem: CartItemDomainModel,
            product: ProductDomainModel,
            filterService: FilterService,
            isEnhancementEnabled: Boolean,
            isUpscaleEnabled: Boolean,
            upscaleAllowedProductIds: List<String>,
            minWidth: Int,
            minHeight: Int,
        ): CartItemUiModel {
            val project = cartItem.project
            // Ready-made items only need the image URL and the product type, and skip all crop and
            // filter work below.
            if (cartItem.isReadyMade()) {
                val imageUrl = requireNotNull(project.imageUrl)
                // The first entry whose code appears anywhere in productCode wins, so entry order
                // matters when one code contains another; if none matches, first throws
                // NoSuchElementException.
                val productType = ProductType.entries.first { cartItem.productCode.contains(it.code) }
                return ReadyMadeCartItemUiModel(
                    cartItem.id,
                    cartItem.name,
                    cartItem.quantity,
                    cartItem.price,
                    cartItem.currency,
                    productType.isPremium,
                    cartItem.productCode,
                    imageUrl
                )
            }

            // first throws on an empty page or layer list, and the cast throws ClassCastException
            // if the first layer is not this subtype.
            val layer = project.pages.first().layers.first()
                as CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
            val asset = layer.asset
            val assetId = asset.id
            val position = requireNotNull(asset.position)
            val positionHeight = position.height
            val positionWidth = position.width
            val imageWidth = requireNotNull(asset.width).toInt()
            val imageHeight = requireNotNull(asset.height).toInt()
            val ratio = position.ratio()
            // The image counts as rotated when imageWidth × ratio.width < imageHeight ×
            // ratio.height: a 2000×4000 image against a 3:2 ratio gives 6000 < 8000, which is
            // true.
            val isRotated = imageWidth * ratio.width < imageHeight * ratio.height

            // When rotated, widths and heights and the matching margins trade places.
            val targetWidth = if (isRotated) cartItem.printHeight else cartItem.printWidth
            val targetHeight = if (isRotated) cartItem.printWidth else cartItem.printHeight
            val leftBleed = if (isRotated) cartItem.bleedTop.toFloat() else cartItem.bleedLeft.toFloat()
            val rightBleed = if (isRotated) cartItem.bleedBottom.toFloat() else cartItem.bleedRight.toFloat()
            val topBleed = if (isRotated) cartItem.bleedLeft.toFloat() else cartItem.bleedTop.toFloat()
            val bottomBleed = if (isRotated) cartItem.bleedRight.toFloat() else cartItem.bleedBottom.toFloat()
            val safeLeft = if (isRotated) cartItem.safeTop.toFloat() else cartItem.safeLeft.toFloat()
            val safeRight = if (isRotated) cartItem.safeBottom.toFloat() else cartItem.safeRight.toFloat()
            val safeTop = if (isRotated) cartItem.safeLeft.toFloat() else cartItem.safeTop.toFloat()
            val safeBottom = if (isRotated) cartItem.safeRight.toFloat() else cartItem.safeBottom.toFloat()

            // The filter is looked up by the asset's id and turned into a color matrix, paired
            // with the asset's brightness, contrast and saturation.
            val filter = filterService.getFilter(assetId)
            val imageFilter = ImageFilter(assetId, filter.name, toColorMatrix(filter))
            val filterLayer = FilterLayer(imageFilter, asset.brightness, asset.contrast, asset.saturation)
            val layers = buildList<ImageLayer> {
                // Only FILL mode adds a crop from the position rectangle, ahead of the filter in
                // the list; x=10, y=20, width 100, height 50 give the crop (10, 20, 110, 70).
                if (asset.fitMode == FitMode.FILL) {
                    val x = position.x
                    val y = position.y
                    add(CropLayer(x, y, x + positionWidth, y + positionHeight, null))
                }
                add(filterLayer)
            }

            // requireNotNull throws IllegalArgumentException if the item has no fit mode.
            val fitMode = requireNotNull(cartItem.fitMode())
            val productRatio = computeProductRatio(product, imageWidth, imageHeight, fitMode)
            val imageUrl = requireNotNull(asset.url)
            val x = position.x
            val y = position.y
            // The crop rectangle stays in unswapped image coordinates, while the target size,
            // bleeds and safe margins are the swapped values when rotated.
            val cropModel = CropModel(
                imageUrl,
                imageWidth,
                imageHeight,
                isRotated,
                asset.fitMode,
                x,
                y,
                x + positionWidth,
                y + positionHeight,
                targetWidth,
                targetHeight,
                cartItem.resolutionScale.toFloat(),
                cartItem.minResolution,
                leftBleed,
                rightBleed,
                topBleed,
                bottomBleed,
                safeLeft,
                safeRight,
                safeTop,
                safeBottom
            )
            // && binds tighter than ||, so any one of print-with-enhancement, canvas, poster or
            // selected enhancement qualifies, and a locked item is never enhanceable; == true
            // treats a null selection as not selected.
            val isEnhanceable = (
                cartItem.isPrint() && isEnhancementEnabled ||
                    cartItem.isCanvas() ||
                    cartItem.isPoster() ||
                    cartItem.supportsEnhancement && cartItem.isEnhancementSelected() == true
                ) && !cartItem.isEditingLocked
            // Digital items are never upscalable, and the short circuit skips the isUpscaleAllowed
            // call for them.
            val isUpscalable = !cartItem.isDigital() && isUpscaleAllowed(
                productRatio.width,
                targetWidth,
                imageWidth,
                cartItem.minResolution,
                cartItem.productCode,
                isUpscaleEnabled,
                upscaleAllowedProductIds,
                minWidth,
                minHeight
            )
            return PhotoCartItemUiModel(
                cartItem.id,
                cartItem.name,
                cartItem.quantity,
                cartItem.price,
                cartItem.currency,
                cartItem.productCode,
                layers,
                cropModel,
                isEnhanceable,
                isUpscalable,
                cartItem.isDigital()
            )
        }
    }

    /**
     * Subclasses decide per aa.p_2 argument; resolve may return null.
     */
    abstract fun accepts(font: aa.p_2): Boolean
    abstract fun resolve(font: aa.p_2): Any?
}
