/*
 * Routes a single-argument call to one of many targets chosen by dispatchId, casting the argument
 * and the bound receiver to the types that target expects. Most branches pass screen events to a
 * view model's handler or apply them directly to its state flows, and return Unit. A few return a
 * computed value instead, such as a key-handling flag, a rebuilt client or a migration list. The
 * debug-menu branch edits in-memory UI state in every environment, but changes persisted
 * preferences and live config flows only when the environment is DEBUG. Each branch casts without
 * checking, so the dispatchId given to the constructor must match both the receiver type and the
 * argument type, or invoke throws ClassCastException.
 */
package app.debugmenu

import app.gallery.albumdetails.SearchViewModel
import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import appinfo.AppInfoProvider
import cart2.CartScreenEvent
import cart.CartViewModel
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsEvent
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsEvent.SelectAllOrDeselectAll
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsEvent.SelectPhoto
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsEvent.ShowFullscreenPhoto
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState.Success
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsEvent
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState
import com.quarera.pelredor.features.gallery.screens.photos.PhotosEvent
import config.AppConfigRepository
import config.LocalFeatureFlag
import config.LocalFeatureFlagRepository
import app.cropper.EditorCommandBase
import cropper.MultiCropperViewModel
import environment.Environment
import feedback.FeedbackEvent
import feedback.FeedbackState
import feedback.FeedbackViewModel
import feedback.OnEmailChanged
import feedback.OnTextChanged
import memorydetails.DismissEvent
import app.gallery3.GalleryViewModel
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import memories.MemoryDetailsViewModel
import minicatalog.CartMiniCatalogEvent
import app.product3.CartMiniCatalogViewModel
import gardevia.MultiCropViewModel
import gardevia.GardeViaEvent
import app.ui.lambda.OrderEvent
import app.ui.lambda.OrderViewModel
import prefs.DataStorePreferences
import app.product2.ProductPageEvent
import app.product2.ProductPageViewModel
import app.catalog2.CatalogViewModel
import app.catalog2.ProductGroupSelected
import app.catalog2.ProductSelected
import app.catalog2.ProductSelectionAction
import selection.SelectedPhoto
import service.ServiceAdapter
import sizeselection.SizeSelectionEvent
import app.calderix.SizeSelectionViewModel
import store.ActionHandler
import tracking.EventTracker
import app.viewmodel.OrderDetailsViewModel

/**
 * Bound function references bundled into one class; [dispatchId] selects which target is invoked.
 */
class EventDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    /**
     * Ids 0 through 28 have their own branches, and any other value runs the final
     * observer-notification branch. The casts happen inside each branch, so a wrong argument type
     * only fails when that branch runs.
     */
    override fun invoke(p0: Any?): Any? {
        return when (dispatchId) {
            0 -> {
                val event = p0 as DebugMenuEvent
                val vm = receiver as DebugMenuViewModel
                // The locals take the view model's fields as they stand: the value named prefs is
                // the UI state flow that update edits, and stateHolder is later cast to
                // AppConfigRepository.
                val featureFlagStore = vm.flagStore
                val prefs = vm.uiState
                val stateHolder = vm.preferences
                when (event) {
                    is OnCartLimitSaved -> {
                        // The input arrives as text. Text that does not parse leaves every state
                        // untouched, and a negative number is clamped to zero, so "-3.5" stores
                        // 0.0, "12.5" stores 12.5 and "abc" does nothing.
                        val parsed = event.value.toDoubleOrNull()
                        if (parsed != null) {
                            val limit = if (parsed < 0) 0.0 else parsed
                            // The on-screen value changes in every environment, while the
                            // persisted preference and the live config flow below change only when
                            // the environment is DEBUG.
                            prefs.update { state -> state.copy(cartLimitPrice = limit) }
                            val config = stateHolder as AppConfigRepository
                            if ((config.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                                (config.preferences as DataStorePreferences).put("debug_cart_limit_price", limit, Double::class)
                                config.cartLimitPrice.value = limit
                            }
                        }
                    }
                    is MaxCartItemsSaved -> {
                        // This uses the same parse-and-clamp rule as the price, but with integers:
                        // "-4" stores 0, "7" stores 7, and "7.5" fails toIntOrNull and is ignored.
                        val parsed = event.value.toIntOrNull()
                        if (parsed != null) {
                            val clamped = if (parsed < 0) 0 else parsed
                            prefs.update { state -> state.copy(maxCartItems = clamped) }
                            val config = stateHolder as AppConfigRepository
                            if ((config.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                                (config.preferences as DataStorePreferences).put("debug_max_cart_items", clamped, Int::class)
                                config.maxCartItems.value = clamped
                            }
                        }
                    }
                    is UpscaleDpiMinSaved -> {
                        // The minimum and maximum are saved independently, each with the same
                        // parse-and-clamp rule, so saving one never changes the other.
                        val parsed = event.value.toIntOrNull()
                        if (parsed != null) {
                            val clamped = if (parsed < 0) 0 else parsed
                            prefs.update { state -> state.copy(upscaleDpiMinPercentage = clamped) }
                            val config = stateHolder as AppConfigRepository
                            if ((config.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                                (config.preferences as DataStorePreferences).put("debug_upscale_dpi_min_percentage", clamped, Int::class)
                                config.upscaleDpiMinPercentage.value = clamped
                            }
                        }
                    }
                    is UpscaleDpiMaxSaved -> {
                        val parsed = event.value.toIntOrNull()
                        if (parsed != null) {
                            val clamped = if (parsed < 0) 0 else parsed
                            prefs.update { state -> state.copy(upscaleDpiMaxPercentage = clamped) }
                            val config = stateHolder as AppConfigRepository
                            if ((config.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                                (config.preferences as DataStorePreferences).put("debug_upscale_dpi_max_percentage", clamped, Int::class)
                                config.upscaleDpiMaxPercentage.value = clamped
                            }
                        }
                    }
                    is FeatureFlagChanged -> {
                        val flagName = event.name
                        val enabled = event.enabled
                        val config = stateHolder as AppConfigRepository
                        if ((config.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                            (config.preferences as DataStorePreferences).put("debug_feature_flag_$flagName", enabled, Boolean::class)
                            // Only the pair whose name matches is replaced. An unknown name leaves
                            // the list unchanged, but it has still been written to preferences
                            // above.
                            config.featureFlags.update { flags ->
                                flags.map { (name, value) ->
                                    if (name == flagName) Pair(name, enabled) else Pair(name, value)
                                }
                            }
                            // Four flags also have dedicated flows that are mirrored here. Any
                            // other name updates only the featureFlags list.
                            when (flagName) {
                                "googlePay" -> config.googlePayEnabled.value = enabled
                                "galleryMemories" -> config.galleryMemoriesEnabled.value = enabled
                                "plancheContact" -> config.plancheContactEnabled.value = enabled
                                "upscale" -> config.upscaleEnabled.value = enabled
                            }
                        }
                    }
                    is LocalFeatureFlagChanged -> {
                        val flagName = event.name
                        val enabled = event.enabled
                        // An unknown key returns Unit from invoke at once, so nothing is persisted
                        // and the flag list stays unchanged.
                        val flag = LocalFeatureFlag.entries.firstOrNull { it.key == flagName } ?: return Unit
                        val localFlags = featureFlagStore as LocalFeatureFlagRepository
                        val key = flag.key
                        if ((localFlags.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                            (localFlags.preferences as DataStorePreferences).put("local_feature_flag_$key", enabled, Boolean::class)
                            localFlags.flags.update { flags ->
                                flags.map { (name, value) ->
                                    if (name == key) Pair(name, enabled) else Pair(name, value)
                                }
                            }
                        }
                    }
                    is ResetCartLimits -> {
                        // Defaults are written to the same keys the save branches use, then the
                        // live flows follow. The on-screen fields in uiState are not touched by
                        // this branch.
                        val config = stateHolder as AppConfigRepository
                        val preferences = config.preferences
                        if ((config.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                            val store = preferences as DataStorePreferences
                            store.put("debug_cart_limit_price", config.defaultCartLimitPrice, Double::class)
                            store.put("debug_max_cart_items", config.defaultMaxCartItems, Int::class)
                            config.cartLimitPrice.value = config.defaultCartLimitPrice
                            config.maxCartItems.value = config.defaultMaxCartItems
                        }
                    }
                    is ResetUpscaleDpi -> {
                        val config = stateHolder as AppConfigRepository
                        val preferences = config.preferences
                        if ((config.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                            val store = preferences as DataStorePreferences
                            store.put("debug_upscale_dpi_min_percentage", config.defaultUpscaleDpiMinPercentage, Int::class)
                            store.put("debug_upscale_dpi_max_percentage", config.defaultUpscaleDpiMaxPercentage, Int::class)
                            config.upscaleDpiMinPercentage.value = config.defaultUpscaleDpiMinPercentage
                            config.upscaleDpiMaxPercentage.value = config.defaultUpscaleDpiMaxPercentage
                        }
                    }
                    is ResetLocalFeatureFlags -> {
                        val localFlags = featureFlagStore as LocalFeatureFlagRepository
                        if ((localFlags.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                            // Every local flag is forced to false rather than to a per-flag
                            // default, both in preferences and in the flag list.
                            for (flag in LocalFeatureFlag.entries) {
                                (localFlags.preferences as DataStorePreferences).put("local_feature_flag_${flag.key}", false, Boolean::class)
                            }
                            localFlags.flags.value = LocalFeatureFlag.entries.map { Pair(it.key, false) }
                        }
                    }
                    is ResetFeatureFlags -> {
                        val config = stateHolder as AppConfigRepository
                        if ((config.appInfo as AppInfoProvider).environment() == Environment.DEBUG) {
                            for ((flagName, enabled) in config.defaultFeatureFlags) {
                                // Defaults whose value is null are skipped when persisting, but
                                // their names still appear in the rebuilt list below.
                                if (enabled != null) {
                                    (config.preferences as DataStorePreferences).put("debug_feature_flag_$flagName", enabled, Boolean::class)
                                }
                            }
                            // The list is rebuilt from the default flags' names, and each value is
                            // read back through featureFlagValue after the writes above.
                            config.featureFlags.value = config.defaultFeatureFlags.map { (flagName, _) ->
                                Pair(flagName, config.featureFlagValue(flagName))
                            }
                            // The four mirrored flows are refreshed from isFeatureEnabled so they
                            // agree with the reset list.
                            config.googlePayEnabled.value = config.isFeatureEnabled("googlePay")
                            config.galleryMemoriesEnabled.value = config.isFeatureEnabled("galleryMemories")
                            config.plancheContactEnabled.value = config.isFeatureEnabled("plancheContact")
                            config.upscaleEnabled.value = config.isFeatureEnabled("upscale")
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            1 -> {
                // The argument is a focus flag. Gaining focus calls o1. Losing it hands off the
                // node's stored interactions, clears them and then calls p1.
                val focused = p0 as Boolean
                val node = receiver as b0.i_2
                val pressInteractions = node.X
                if (focused) {
                    node.o1()
                } else {
                    // Stored interactions are handed off only when K is non-null. The collection
                    // is cleared and Z reset in either case.
                    if (node.K != null) {
                        val values = pressInteractions.c
                        val metadata = pressInteractions.a
                        // metadata holds one Long per group of eight slots, one control byte per
                        // slot, and lastIndex is the final group to visit. An array with fewer
                        // than two longs gives a negative lastIndex, so there is nothing to walk.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            // Walk the metadata groups and visit every occupied slot
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // The mask marks each byte whose high bit is set and lowest bit
                                // clear. When all eight bytes are marked, the group holds no
                                // occupied slot and is skipped.
                                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before lastIndex and 7 for
                                    // lastIndex itself. With i equal to lastIndex, (0).inv() is
                                    // -1, and -1 ushr 31 is 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A control byte below 128 has its high bit clear, which
                                        // marks an occupied slot.
                                        if ((slot and 0xffL) < 128L) {
                                            // Byte j of group i maps to value index i*8+j, so byte
                                            // 3 of group 2 reads values[19].
                                            val interaction = values[(i shl 3) + j] as h0.o
                                            i10.e0_2.z(node.S0(), null, null, b0.g_2(node, interaction, null, 0), 3)
                                        }
                                        // Shifting right by 8 moves the next slot's control byte
                                        // into the low byte for the next test.
                                        slot = slot shr 8
                                    }
                                    // A count other than 8 means the last group has just been
                                    // processed, so the walk ends.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        // The interaction held in Z is handed off separately, with 1 passed where
                        // the loop passes 0.
                        val current = node.Z
                        if (current != null) {
                            i10.e0_2.z(node.S0(), null, null, b0.g_2(node, current, null, 1), 3)
                        }
                    }
                    // The collection is cleared and Z nulled after the hand-offs, so a later focus
                    // loss finds nothing left to hand off.
                    pressInteractions.a()
                    node.Z = null
                    node.p1()
                }
                Unit
            }

            2 -> {
                val event = p0 as OrderEvent
                val vm = receiver as OrderViewModel
                // The event is forwarded unchanged, and the view model's onEvent holds the logic.
                vm.onEvent(event)
                Unit
            }

            // Unlike the view-model branches, this returns whatever o returns instead of Unit.
            3 -> {
                val filter = p0 as String
                (receiver as d00.h_2).o(filter)
            }

            4 -> {
                val event = p0 as FeedbackEvent
                val vm = receiver as FeedbackViewModel
                val stateFlow = vm.state
                when (event) {
                    FeedbackEvent.Submit -> {
                        // Text and email are trimmed before use, so "  hi  " is logged as "hi",
                        // and text made only of spaces counts as blank.
                        val currentState = stateFlow.value as FeedbackState
                        if (currentState.text.trim().isNotEmpty()) {
                            val feedback = currentState.text.trim()
                            val userEmail = currentState.email.trim()
                            (vm.analytics as AnalyticsTracker).eventLogger.log(
                                "app_feedback_submitted",
                                mapOf("feedback" to feedback, "userEmail" to userEmail)
                            )
                            // A fresh state clears both fields and sets isSubmitted.
                            stateFlow.update { FeedbackState(text = "", email = "", isSubmitted = true) }
                        } else {
                            // Blank text logs nothing. It clears both fields and keeps the current
                            // isSubmitted value.
                            stateFlow.update { state -> state.copy(text = "", email = "") }
                        }
                    }
                    is OnTextChanged -> {
                        stateFlow.update { state -> state.copy(text = event.text) }
                    }
                    is OnEmailChanged -> {
                        stateFlow.update { state -> state.copy(email = event.email) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            5 -> {
                val p1 = p0 as Context
                // Returns a list holding one SharedPreferencesMigration, which moves the named
                // shared-preferences file into the DataStore built with this list.
                listOf(SharedPreferencesMigration(p1, "quarera_preferences"))
            }

            6 -> {
                val p1 = p0 as Throwable
                (receiver as i10.i1).j(p1)
                Unit
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = p0 as Continuation<Any?>
                val channel = receiver as io.ktor.utils.io.m_2
                // This is a bound reference to the suspend member h, cast below to its JVM form.
                // The call may return the coroutine-suspended marker instead of a value, and the
                // caller's state machine has to handle that.
                val operation: suspend () -> Any? = channel::h
                // A suspend function is invoked with the caller's continuation as its only argument
                @Suppress("UNCHECKED_CAST")
                val call = operation as (Continuation<Any?>) -> Any?
                call.invoke(continuation)
            }

            8 -> {
                val event = p0 as ProductPageEvent
                val vm = receiver as ProductPageViewModel
                vm.onEvent(event)
                Unit
            }
            9 -> {
                val event = p0 as SizeSelectionEvent
                val sizeSelectionViewModel = receiver as SizeSelectionViewModel
                sizeSelectionViewModel.onEvent(event)
                Unit
            }
            10 -> {
                val event = p0 as CartMiniCatalogEvent
                val vm = receiver as CartMiniCatalogViewModel
                vm.onEvent(event)
                Unit
            }
            11 -> {
                val path = p0 as String
                // The path goes to a static call on p00.d_2, and that call's result is returned
                // directly.
                p00.d_2.a(path)
            }
            12 -> {
                // A null timeout config keeps whatever timeouts the copied fields and the config
                // block set.
                val timeoutConfig = p0 as qw.z0_2?
                val config = (receiver as pw.e_2).d
                val client = pw.e_2.C.value as e20.v_2
                // The builder starts as a field-by-field copy of the shared client read from C.
                // The client's two lists are appended to the builder's own lists, not shared with
                // them.
                val builder = e20.u_2()
                builder.a = client.a
                builder.b = client.C
                builder.c.addAll(client.b)
                builder.d.addAll(client.c)
                builder.e = client.d
                builder.f = client.e
                builder.g = client.f
                builder.h = client.g
                builder.i = client.h
                builder.j = client.i
                builder.k = client.j
                builder.l = client.k
                builder.m = client.l
                builder.n = client.m
                builder.o = client.n
                builder.p = client.o
                builder.q = client.p
                builder.r = client.q
                builder.s = client.r
                builder.t = client.s
                builder.u = client.t
                builder.v = client.u
                builder.w = client.v
                builder.x = client.w
                builder.y = client.x
                builder.z = client.y
                builder.A = client.z
                builder.B = client.A
                builder.C = client.B
                // After the copy, a is overwritten with a fresh jg.q_2(7), so the new client does
                // not reuse the shared client's value in that field.
                builder.a = jg.q_2(7)
                // The config block runs before the timeout values are applied, so values from
                // timeoutConfig replace any the block set for the same fields.
                config.a.invoke(builder)
                if (timeoutConfig != null) {
                    val first = timeoutConfig.b
                    if (first != null) {
                        val millis = first.toLong()
                        val unit = TimeUnit.MILLISECONDS
                        // Long.MAX_VALUE is mapped to 0 before conversion. For example, b equal to
                        // 15000 gives 15000 milliseconds, while Long.MAX_VALUE passes 0.
                        builder.w = f20.e_2.b(if (millis == Long.MAX_VALUE) 0L else millis, unit)
                    }
                    val second = timeoutConfig.c
                    if (second != null) {
                        val millis = second.toLong()
                        val unit = TimeUnit.MILLISECONDS
                        // The second value sets both x and y, so one setting drives two builder
                        // fields with the same mapping.
                        builder.x = f20.e_2.b(if (millis == Long.MAX_VALUE) 0L else millis, unit)
                        builder.y = f20.e_2.b(if (millis != Long.MAX_VALUE) millis else 0L, unit)
                    }
                }
                // The result of this branch is a new client built from the adjusted builder.
                e20.v_2(builder)
            }
            13 -> {
                val p1 = p0 as b00.e_2
                (receiver as pz.n).N(p1)
            }
            14 -> {
                val p1 = p0 as b00.e_2
                (receiver as pz.n).O(p1)
            }
            15 -> {
                val p1 = p0 as b00.e_2
                (receiver as q00.h_2).I(p1)
            }
            16 -> {
                val p1 = p0 as t00.f_2
                // Unlike its neighbours, this branch calls a static function and passes the
                // receiver in as its first argument.
                q00.g_2(receiver as q00.h_2, p1)
            }
            17 -> {
                val event = p0 as ProductSelectionAction
                val viewModel = receiver as CatalogViewModel
                val analytics = viewModel.analytics
                val stateFlow = viewModel.productRepository
                when (event) {
                    is ProductGroupSelected -> {
                        // Missing product data or an unknown group id leaves selectedProduct null,
                        // and that null is still written to loadingState.
                        val defaultProduct = (viewModel.imageRepository as ServiceAdapter).products.value as ProductsDomainModel?
                        var selectedProduct: String? = null
                        if (defaultProduct != null) {
                            val group = defaultProduct.groups.find { it.id == event.groupId }
                            if (group != null) {
                                // Within the matched group, the first product flagged isDefault is
                                // chosen.
                                val default = group.products.find { it.isDefault }
                                if (default != null) {
                                    selectedProduct = default.id
                                }
                            }
                        }
                        stateFlow.loadingState.update { selectedProduct }
                        (analytics as AnalyticsTracker).eventLogger.log("ui_gallery_productSelectorTapped", emptyMap())
                    }
                    is ProductSelected -> {
                        val productId = event.productId
                        // Both branches update loadingState before logging the tap, and only the
                        // size tap includes the product id.
                        stateFlow.loadingState.update { productId }
                        (analytics as AnalyticsTracker).eventLogger.log(
                            "ui_gallery_productSelectorSizeTapped",
                            mapOf("productId" to productId)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            18 -> {
                val keyEvent = (p0 as b3.b_2).a
                val input = receiver as s0.h1_2
                // The state, the editable flag and the callbacks are read once up front. The
                // editable flag gates character commits and the commands that require it.
                val state = input.f
                val editable = input.d
                var handled = true
                // A key that passes s0.s0_2.y and maps to a code point becomes a one-character
                // text commit. appendCodePoint keeps a supplementary character as a single
                // two-char string.
                val commit: z3.a_2? = if (s0.s0_2.y(keyEvent)) {
                    val codePoint = input.i.a(keyEvent)
                    if (codePoint != null) {
                        z3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (commit != null) {
                    // When the input is not editable, the commit is dropped and the branch returns
                    // false.
                    if (editable) {
                        input.a(listOf(commit))
                        // After a commit, state.a is reset to null.
                        state.a = null
                    } else {
                        handled = false
                    }
                } else if (b3.c_2.c(keyEvent) == 2) {
                    val command = input.j.b(keyEvent)
                    // A command with a_3 set runs only when the input is editable. Other commands
                    // also run on read-only input.
                    if (command != null && (!command.a_3 || editable)) {
                        // consumed starts as true and is passed into the action, which may clear
                        // it. Its final value becomes the branch result.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val action = `in`.w_2(command, input, consumed, 19)
                        val value = input.c
                        val context = g1.i0_2(value, input.g, input.a.d(), state)
                        action.invoke(context)
                        // The callback k fires only if the selection or the text changed, so a
                        // command with no effect sends nothing.
                        val selectionUnchanged = u3.w0_2.c(context.f, value.b)
                        val text = context.g
                        if (!selectionUnchanged || text != value.a) {
                            input.k.invoke(z3.v_2.a(value, text, context.f, 4))
                        }
                        val cursor = input.h
                        if (cursor != null) {
                            cursor.e = true
                        }
                        handled = consumed.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            19 -> {
                val p1 = p0 as CartScreenEvent
                val viewModel = receiver as CartViewModel
                viewModel.onEvent(p1)
                Unit
            }
            20 -> {
                val event = p0 as DismissEvent
                val viewModel = receiver as GalleryViewModel
                val analytics = viewModel.eventTracker
                // The event and view model are wrapped in ActionHandler with selector 8, and the
                // event itself goes to track with an empty property map.
                val wrapper = ActionHandler(8, viewModel, event)
                (analytics as EventTracker).track(event, emptyMap(), wrapper)
                Unit
            }
            21 -> {
                val command = p0 as EditorCommandBase
                val cropperViewModel = receiver as MultiCropperViewModel
                // Editor commands go straight to the cropper view model with no tracking here.
                cropperViewModel.onCommand(command)
                Unit
            }
            22 -> {
                val p1 = p0 as v00.g_2
                (receiver as t00.e_2).a(p1)
            }
            23 -> {
                val event = p0 as AlbumDetailsEvent
                val vm = receiver as SearchViewModel
                val stateFlow = vm.fullscreenPhoto
                val repository = vm.photoSelection
                (vm.analytics as AnalyticsTracker).trackEvent(event)
                when (event) {
                    is SelectPhoto -> {
                        val p = event.photo
                        val id = p.id
                        val width = p.width()
                        val height = p.height()
                        // Arguments go in the order id, height, width, and the selection is tagged
                        // albums.
                        repository.togglePhoto(id, height, width, "albums")
                    }
                    is ShowFullscreenPhoto -> {
                        stateFlow.update { event.photo }
                    }
                    AlbumDetailsEvent.Clear -> {
                        stateFlow.update { null }
                    }
                    is SelectAllOrDeselectAll -> {
                        // Select-all acts only while the screen state is Success. In any other
                        // state the event is tracked and otherwise ignored.
                        val successState = vm.screenState.state.value as? Success
                        successState?.let { success ->
                            repository.toggleAll(success.images.map { SelectedPhoto(it.id, it.width(), it.height(), "albums") })
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            24 -> {
                val p1 = p0 as GardeViaEvent
                val viewModel = receiver as MultiCropViewModel
                viewModel.onEvent(p1)
                Unit
            }
            25 -> {
                val event = p0 as MemoryDetailsEvent
                val viewModel = receiver as MemoryDetailsViewModel
                val stateFlow = viewModel.fullscreenPhoto
                val repository = viewModel.photoSelection
                (viewModel.analytics as AnalyticsTracker).trackEvent(event)
                when (event) {
                    is MemoryDetailsEvent.SelectPhoto -> {
                        val p = event.photo
                        val id = p.id
                        val width = p.width()
                        val height = p.height()
                        // This follows the same flow as the album branch, but selections are
                        // tagged galleryMemories.
                        repository.togglePhoto(id, height, width, "galleryMemories")
                    }
                    is MemoryDetailsEvent.ShowFullscreenPhoto -> {
                        stateFlow.update { event.photo }
                    }
                    MemoryDetailsEvent.Clear -> {
                        stateFlow.update { null }
                    }
                    is MemoryDetailsEvent.SelectAllOrDeselectAll -> {
                        // As with albums, select-all needs the Success state and passes every
                        // image with its own width and height.
                        val successState = viewModel.screenState.state.value as? MemoryDetailsState.Success
                        successState?.let { success ->
                            repository.toggleAll(success.images.map { SelectedPhoto(it.id, it.width(), it.height(), "galleryMemories") })
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            26 -> {
                val event = p0 as PhotosEvent
                val vm = receiver as OrderDetailsViewModel
                val stateFlow = vm.fullscreenPhoto
                (vm.analytics as AnalyticsTracker).trackEvent(event)
                when (event) {
                    is PhotosEvent.SelectPhoto -> {
                        val state = event
                        val id = state.photo.id
                        val width = state.photo.width()
                        val height = state.photo.height()
                        // The photos screen has no select-all event, and selections here carry the
                        // userLibrary tag.
                        vm.photoSelection.togglePhoto(id, height, width, "userLibrary")
                    }
                    is PhotosEvent.ShowFullscreenPhoto -> {
                        stateFlow.update { event.photo }
                    }
                    PhotosEvent.Clear -> {
                        stateFlow.update { null }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            27 -> {
                val position = (p0 as o2.b_2).a
                val node = receiver as y0.g_2
                // Nothing is launched unless a target is found for the node under the z0.f_2.a
                // key.
                val target = j3.l_2.h(node, z0.f_2.a) as z0.e_2?
                if (target != null) {
                    val callback = y0.f_2(node, position)
                    i10.e0_2.z(node.S0(), null, null, b0.c_2(node, position, target, callback, null), 3)
                }
                Unit
            }
            28 -> {
                val function = p0 as Function1<*, *>
                (receiver as u0.a_2).b.a(function)
                Unit
            }
            else -> {
                // Receives a set of changed ids and notifies each observer whose ids intersect it.
                val changed = p0 as Set<*>
                val tracker = receiver as y6.i_2
                val lock = tracker.d
                // The observer list is copied under the lock, and the lock is released before any
                // callback runs. Callbacks therefore run without holding the lock, and changes to
                // the map during notification do not affect this pass.
                lock.lock()
                val observers = try {
                    tracker.c.values.toList()
                } finally {
                    lock.unlock()
                }
                for (entry in observers) {
                    val observer = entry as y6.o
                    val ids = observer.b
                    val length = ids.size
                    var invalidated: Set<String> = emptySet()
                    if (length != 0) {
                        // With several ids, names are matched by position: ids [7, 9], c [a, b]
                        // and changed {9} give {b}.
                        if (length != 1) {
                            invalidated = buildSet {
                                var index = 0
                                for (id in ids) {
                                    if (changed.contains(id)) {
                                        add(observer.c[index])
                                    }
                                    index++
                                }
                            }
                        } else if (changed.contains(ids[0])) {
                            // With a single id, the observer's whole set d is reported when that
                            // id changed.
                            invalidated = observer.d
                        }
                    }
                    // Observers with no ids or no match get no callback.
                    if (invalidated.isNotEmpty()) {
                        observer.a.a(invalidated)
                    }
                }
                Unit
            }
        }
    }
}
