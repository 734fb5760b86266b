/*
 * Serves many unrelated callbacks through one Function1. The constructor captures two values in
 * drawable and params, and invoke casts them, along with its argument, to the types that the
 * branch for typeId expects. Branches cover crop callbacks, view binding inflation, lifecycle
 * observers, analytics logging, lazy-list setup, database inserts and packed-size updates. If
 * typeId does not match the captured or passed values, invoke fails with ClassCastException.
 * Branches with no useful value return Unit.
 */
package app.cropview.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBinding
import app.analytics3.AttributionEvents
import app.analytics3.DefaultAttributionEvents
import app.config.ConfigChangeListener
import app.config4.ConfigBlock
import app.crop.CropInfo
import crop.ItemInfo
import app.crop2.CropFrames
import app.crop2.CropImageViewInfo
import app.crosssell.internal.StabilityMarker
import app.debugmenu.ItemKeyFactory
import app.font.CatalogFragmentAction
import app.items.ItemReceiver
import app.lambdas.CombinedItems
import g7.FragmentStateObserver
import app.navigation.DisposableAction
import app.navigation4.NavigationHelper
import app.onboarding.PermissionsRequest
import app.platform.AttachStateListener
import app.product2.Success
import app.section.SectionScope
import app.pelterex.PelteRexEntity
import app.pelterex.dao.FaceDao
import app.tags.LookupTable
import app.tags.ViewTagCleanup
import app.ui.click.ActionClickListener
import app.ui.lambda.OrderListItemContent
import app.wrapper.WrapperView
import com.google.android.gms.wallet.button.PayButton
import com.quarera.crop_imageview.cropview.CropView
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.CatalogFragment

// Runs one of several captured callbacks; [typeId] selects which one.
class CropActionHandler(
    @JvmField val typeId: Int,
    @JvmField val drawable: Any?,
    @JvmField val params: Any?,
) : Function1<Any?, Any?> {
    /**
     * Selects branch 0: decoratedDrawable becomes the function that is called, and imageType
     * becomes its fixed first argument.
     */
    constructor(decoratedDrawable: kotlin.jvm.functions.Function2<*, *, *>, imageType: ItemInfo) :
        this(0, decoratedDrawable, imageType)

    /**
     * Selects branch 28, storing scale as drawable and scaledSize as params.
     */
    constructor(parent: p1.f6_2, scale: z.m1, scaledSize: MutableState<*>) :
        this(28, scale, scaledSize)

    override fun invoke(arg: Any?): Any? {
        return when (typeId) {
            // Returns the CropFrames computed from the captured ItemInfo and the passed
            // CropImageViewInfo.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (drawable as kotlin.jvm.functions.Function2<ItemInfo, CropImageViewInfo, CropFrames>).invoke(
                    params as ItemInfo,
                    arg as CropImageViewInfo,
                )
            }

            // A null function skips the call, and a null argument is accepted; the branch returns
            // Unit either way.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (drawable as kotlin.jvm.functions.Function2<ItemInfo, CropImageViewInfo?, Unit>?)?.invoke(
                    params as ItemInfo,
                    arg as CropImageViewInfo?,
                )
                Unit
            }

            // Passes the crop info together with the overlay's visible crop rectangle, which is
            // read at call time rather than when the handler was built.
            2 -> {
                val cropView = params as CropView
                val cropInfo = arg as CropInfo
                @Suppress("UNCHECKED_CAST")
                (drawable as kotlin.jvm.functions.Function2<CropInfo, Any?, Unit>?)?.invoke(
                    cropInfo,
                    cropView.overlayView.visibleCropRect,
                )
                Unit
            }

            // The argument is cast to Boolean, so any other type throws. The loader is hidden
            // before onDone runs.
            3 -> {
                val cropView = drawable as CropView
                @Suppress("UNCHECKED_CAST")
                val onDone = params as Function0<Unit>
                arg as Boolean
                cropView.hideLoader()
                onDone.invoke()
                Unit
            }

            4 -> {
                val lastFragment = drawable as Fragment?
                @Suppress("UNCHECKED_CAST")
                val bindingInflater =
                    params as Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding>
                val context = arg as Context
                // Uses the fragment's layout inflater when a fragment was captured, and otherwise
                // one obtained from the passed context.
                val actualContext = lastFragment?.getLayoutInflater() ?: LayoutInflater.from(context)
                // The new FrameLayout only acts as the parent for layout params. Because
                // attachToParent is false, the root is not added to it.
                val binding = bindingInflater.invoke(actualContext, FrameLayout(context), false)
                // apply returns the root itself, so this branch returns the inflated view, tagged
                // with its binding under R.id.binding_reference.
                binding.root.apply {
                    setTag(R.id.binding_reference, binding)
                }
            }

            5 -> {
                val visibleEntries = drawable as State<*>
                val navigator = params as l6.i_2
                arg as DisposableEffectScope
                // Returns a DisposableAction built with 9 and the two captured values.
                DisposableAction(9, visibleEntries, navigator)
            }

            6 -> {
                val navController = drawable as j6.c0_2
                val lifecycleOwner = params as LifecycleOwner
                arg as DisposableEffectScope
                navController.j(lifecycleOwner)
                l6.x_2()
            }

            7 -> {
                val lifecycleOwner = drawable as LifecycleOwner
                val state = params as MutableState<*>
                arg as DisposableEffectScope
                // The observer is added to the lifecycle before the DisposableAction is built, and
                // that action receives both the owner and the same observer.
                val observer = FragmentStateObserver(state, 2)
                lifecycleOwner.lifecycle.addObserver(observer)
                DisposableAction(10, lifecycleOwner, observer)
            }

            8 -> {
                val attributionEvents = drawable as AttributionEvents
                @Suppress("UNCHECKED_CAST")
                val openTracker = params as Function1<StabilityMarker, Unit>
                val action = arg as StabilityMarker
                (attributionEvents as DefaultAttributionEvents).trackAction(action)
                openTracker(action)
                Unit
            }

            9 -> {
                val attributionEvents = drawable as AttributionEvents
                val navController = params as j6.c0_2
                val animationTapped = arg as Boolean
                val events = attributionEvents as DefaultAttributionEvents
                // True and false log different event names, each with an empty parameter map. In
                // both cases the call to j6.c0_2.d with PermissionsRequest follows.
                if (animationTapped) {
                    events.analytics.logEvent("ui_welcome_onBoardingAnimationTapped", emptyMap<String, Any>())
                } else {
                    events.analytics.logEvent("ui_welcome_nextTapped", emptyMap<String, Any>())
                }
                j6.c0_2.d(navController, PermissionsRequest)
                Unit
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val block = drawable as Function1<ItemReceiver, Unit>
                val options = params as ConfigBlock
                val receiver = arg as ItemReceiver
                // The receiver's own block runs first, and then the ConfigBlock is applied to the
                // same receiver.
                block(receiver)
                options.invoke(receiver)
                Unit
            }

            11 -> {
                val spanLayout = drawable as j20.h_2
                val measurer = params as ba.g_2
                val line = spanLayout.c(arg as Int)
                var itemIndex = line.a
                val spans = line.b
                val offsets = ArrayList<Pair<Int, i4.a_2>>(spans.size)
                var startSlot = 0
                // startSlot accumulates the spans seen so far. For example, with line.a 5 and
                // spans 2, 1, 3, the result pairs items 5, 6 and 7 with measurer.a(0, 2),
                // measurer.a(2, 1) and measurer.a(3, 3).
                for (i in 0 until spans.size) {
                    val span = (spans[i] as m0.b_2).a.toInt()
                    offsets.add(Pair(itemIndex, i4.a_2(measurer.a(startSlot, span))))
                    itemIndex++
                    startSlot += span
                }
                offsets
            }

            12 -> {
                val measurer = drawable as ba.g_2
                val itemProvider = params as m0.m_2
                val index = arg as Int
                val spanLayout = measurer.e as j20.h_2
                // The span comes from the layout held in measurer.e. Measuring always starts at
                // slot 0, which is also passed as the fourth argument.
                val span = spanLayout.g(index)
                itemProvider.b1(index, measurer.a(0, span), 0, span, itemProvider.y)
            }

            13 -> {
                val holder = drawable as n0.c_2
                val signalHolder = params as n0.d_2
                arg as s3.c_2
                // Each reference is cleared right after it is used, so a second invoke finds nulls
                // and calls nothing.
                holder.I?.b()
                holder.I = null
                signalHolder.b?.N(Unit)
                signalHolder.b = null
                Unit
            }

            14 -> {
                val registryHolder = drawable as n0.f1_2
                arg as DisposableEffectScope
                // Registers params with registryHolder.c, then returns a DisposableAction built
                // from the same holder and params.
                registryHolder.c.i(params)
                DisposableAction(12, registryHolder, params)
            }

            15 -> {
                val parentRegistry = drawable as f2.g_2
                val holder = params as f2.c_2
                val restored = arg as Map<*, *>
                n0.f1_2(parentRegistry, restored, holder)
            }

            16 -> {
                val state = drawable as MutableState<*>
                val items = params as ArrayList<*>
                val scope = arg as h3.r1_2
                val block = g1.f0_2(1, items)
                // scope.a is true only while block runs and is reset to false afterwards;
                // state.value is read after that.
                scope.a = true
                block.invoke(scope)
                scope.a = false
                state.value
                Unit
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                val factory = drawable as kotlin.jvm.functions.Function2<Context, Any?, WrapperView>
                @Suppress("UNCHECKED_CAST")
                val options = params as Function0<Any?>
                val context = arg as Context
                // options is called again on every invoke, so the factory receives the current
                // value rather than one captured earlier.
                val view = factory.invoke(context, options.invoke())
                // The callbacks are registered on the passed context. The view's tag keeps both
                // these callbacks and the lifecycle observer, and the attach listener receives the
                // same observer.
                val callbacks = ConfigChangeListener(view, 1)
                context.registerComponentCallbacks(callbacks)
                val lifecycleObserver = androidx.lifecycle.i_2(view)
                view.setTag(ViewTagCleanup(callbacks, lifecycleObserver))
                view.addOnAttachStateChangeListener(AttachStateListener(lifecycleObserver))
                view
            }

            18 -> {
                val state = drawable as Success
                @Suppress("UNCHECKED_CAST")
                val onSelect = params as Function1<Any?, Unit>
                val scope = arg as LazyListScope
                val variants = state.availableProductVariants
                val keyOf = LookupTable(8)
                // The count passed is variants.size. Keys and content types are derived from the
                // variant list, while item content also receives the Success state and onSelect.
                val count = variants.size
                val key = CombinedItems(15, keyOf, variants)
                val contentType = ItemKeyFactory(19, variants)
                val itemContent = OrderListItemContent(variants, state, onSelect, 3)
                val content = c2.h_2(itemContent, 802480018, true)
                (scope as l0.l_2).t(count, key, contentType, content)
                Unit
            }

            19 -> {
                val scope = drawable as i10.b0_2
                val state = params as p1.n4_2
                val floatValue = arg as Float
                // The float argument is combined with state into p1.y_2, which is handed to
                // i10.e0_2.z together with scope.
                i10.e0_2.z(scope, null, null, p1.y_2(state, floatValue, null, 0), 3)
                Unit
            }

            20 -> {
                val state = drawable as p1.n4_2
                val progress = params as z.c_2
                val layerScope = arg as p2.b0_2
                val offset = state.e.g.h()
                // The low 32 bits of J hold a Float's raw bits, decoded here as the layer height.
                val height = Float.fromBits(((layerScope as p2.o0_2).J and 0xffffffffL).toInt())
                // A NaN value or a zero height skips the update, which also protects the division
                // by height below.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (progress.d() as Number).toFloat()
                    val scaleX = p1.s2_2.d(layerScope, fraction)
                    val layer = layerScope as p2.o0_2
                    layer.j(scaleX)
                    layer.p(p1.s2_2.e(layerScope, fraction))
                    // For example, offset -20 and height 100 give (-20 + 100) / 100 = 0.8 as the
                    // second value, paired with 0.5.
                    layer.t(p2.a0_2.h(0.5f, (offset + height) / height))
                }
                Unit
            }

            21 -> {
                val holder = drawable as r1.f0_2
                val previous = params as j0.l2_2
                val current = arg as j0.l2_2
                // Replaces holder.a with a value built from both the previous and the current
                // argument.
                holder.a.setValue(j0.f0_2(previous, current))
                Unit
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = drawable as Function1<SectionScope, Unit>
                val options = params as ConfigBlock
                val scope = arg as SectionScope
                builder(scope)
                options.invoke(scope)
                Unit
            }

            23 -> {
                val loadingState = drawable as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                val onClick = params as Function0<Unit>
                val button = arg as PayButton
                // While loading is true, the button is left as it was. Once loading is false, the
                // button is made opaque, enabled, and given a click listener that wraps onClick.
                if (!(loadingState.value as Boolean)) {
                    button.alpha = 1.0f
                    button.isEnabled = true
                    button.setOnClickListener(ActionClickListener(0, onClick))
                }
                Unit
            }

            24 -> {
                val action = drawable as CatalogFragmentAction
                val fragment = params as CatalogFragment
                arg as Int
                // The captured action runs before the fragment reacts. requireActivity throws
                // IllegalStateException if the fragment is not attached to an activity.
                action.invoke()
                fragment.onCatalogAction()
                NavigationHelper.update(fragment.requireActivity())
                Unit
            }

            25 -> {
                val dao = drawable as FaceDao
                val entity = params as PelteRexEntity
                val connection = arg as SQLiteConnection
                // Inserts one entity on the given connection through the DAO's single-insert
                // adapter. Branch 26 does the same for a list through the batch adapter.
                dao.insertAdapter.y(connection, entity)
                Unit
            }

            26 -> {
                val dao = drawable as FaceDao
                val entities = params as List<*>
                val connection = arg as SQLiteConnection
                dao.batchInsertAdapter.x(connection, entities)
                Unit
            }

            27 -> {
                val scope = drawable as i10.b0_2
                val navigator = params as p1.s6_2
                val event = arg as n2.d0_2
                // The event is combined with navigator into p1.h5_2, which is handed to i10.e0_2.z
                // together with scope.
                i10.e0_2.z(scope, null, null, p1.h5_2(event, navigator, null, 4), 3)
                Unit
            }

            28 -> {
                val scale = drawable as State<*>
                @Suppress("UNCHECKED_CAST")
                val scaledSize = params as MutableState<Any?>
                val size = arg as o2.e_2
                val factor = (scale.value as Number).toFloat()
                // size.a packs two Floats: the high 32 bits hold the width and the low 32 bits the
                // height, and both are multiplied by the current scale factor.
                val width = Float.fromBits((size.a shr 32).toInt()) * factor
                val height = Float.fromBits((size.a and 0xffffffffL).toInt()) * factor
                // Writes only when a dimension differs. For example, factor 2 and size 100 by 50
                // give 200 by 100; if scaledSize already holds that size, nothing is stored.
                if (Float.fromBits(((scaledSize.value as o2.e_2).a shr 32).toInt()) != width ||
                    Float.fromBits(((scaledSize.value as o2.e_2).a and 0xffffffffL).toInt()) != height
                ) {
                    // Repacks the width into the high 32 bits and the height into the low 32 bits.
                    // The height is masked so that sign extension from toLong cannot spill into
                    // the upper half.
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    scaledSize.value = o2.e_2(packed)
                }
                Unit
            }

            else -> {
                // Any typeId other than 0 through 28 lands here. An outline is built from the
                // shape using cacheScope.a.d() and the layout direction, combined with colors, and
                // handed to cacheScope.a.
                val shape = drawable as p2.r0_2
                val colors = params as p1.e6_2
                val cacheScope = arg as m2.c_2
                val outline = shape.a(cacheScope.a.d(), cacheScope.a.getLayoutDirection(), cacheScope)
                val drawOutline = r1.l0_2(0, outline, colors)
                cacheScope.a(androidx.fragment.app.r_2(drawOutline, 17))
            }
        }
    }
}
