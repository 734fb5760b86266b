/*
 * Packs a deferred call into one zero-argument function object: kind chooses a branch of invoke,
 * and first and second hold that branch's inputs, which are cast only when invoke runs. Many
 * branches turn second into an event or argument for a callback held in first; others update
 * state, walk a slot table, or open a link. Each constructor only fills the three fields, so
 * nothing happens until invoke is called.
 */
package app.calderix

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.cart.tracking.CartTrackerImpl
import cart2.EditSimpleItem
import cart2.SimpleItem
import app.catalog.model.ProductOption
import albums.OpenAlbumDetails
import app.gallery.model.Album
import app.gardevia.model.GardeViaState
import app.gardevia.ui.GardeViaSelector
import app.product2.FormatSelected
import app.product2.ProductFormat
import app.selection.SelectionManager
import app.selection.model.SelectableItem
import com.bumptech.glide.Glide
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsEvent
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsEvent
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.ui.catalog.CatalogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class DeferredAction : () -> Any? {

    /**
     * Selects the invoke branch; values 0 to 28 have their own branch and any other value falls to
     * the final else.
     */
    val kind: Int
    /**
     * The type of first and second depends on kind; a mismatch surfaces as ClassCastException only
     * when invoke runs, not at construction.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Argument order differs from the first constructor: the callback is stored as first, where
     * the callback-taking branches cast it from.
     */
    constructor(second: Any?, callback: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.second = second
        first = callback
    }

    /**
     * Always builds a kind 11 action, with range as first and uriHandler as second, the two values
     * branch 11 casts back.
     */
    constructor(scope: s0.r1_2?, range: u3.e_2, uriHandler: k3.q2_2) {

        first = range
        second = uriHandler
        kind = 11

    }

    override fun invoke(): Any? = when (kind) {

        // Kinds 0, 4, 14 and 22 wrap a field of second in an event object, and kind 1 wraps second
        // itself, before passing it to the callback in first; invoke then returns Unit.
        0 -> {

            (first as (Any?) -> Unit)(CardVariantSelected((second as ProductOption).productId))

        }

        1 -> {

            (first as (Any?) -> Unit)(CardQualitySelected(second as CursorHolder))

        }

        2 -> {

            val state = second as CardMiniCatalogState
            (first as (String, Int) -> Unit)(state.selectedVariant.productId, state.quantityToAdd)

        }

        3 -> {

            val holder = first as u1.e0_2
            val owner = second as o0.z_2
            val content = holder.value as o0.p_2
            val indexMap = a3.a_2((owner.d.f as n0.p0_2).value as ny.g_2, content)
            o0.q_2(owner, content, indexMap)

        }

        4 -> {

            (first as (Any?) -> Unit)(FormatSelected((second as ProductFormat).format))

        }

        5 -> {

            val item = first as p1.i5_2
            val holder = second as p1.o1_2
            // The branch does nothing when item equals holder.a, leaving holder.c untouched.
            if (item != holder.a) {
                sx.n.R0(holder.b, m0.l_2(item, 12))
                holder.c?.c()
            }
            Unit

        }

        6 -> {

            val context = first as vx.g_2
            val content = second as cx.d_2
            io.ktor.utils.io.g0_2.p(GlobalScope, context, p1.h5_2(content, null, 2), 2).b

        }

        7 -> {

            val fragment = first as CatalogFragment
            val view = second as ComposeView
            fragment.refresh()
            Glide.with(view).e()
            Unit

        }

        8 -> {
            val scope = first as CoroutineScope
            val tooltipState = second as TooltipState
            // The show animation runs in its own coroutine; the branch returns true at once
            // without waiting for it.
            scope.launch { tooltipState.show() }
            true
        }

        9 -> {
            val value = first as z3.v_2
            val state = second as MutableState<Any?>
            // state.value is written only when field b differs by u3.w0_2.c or field c differs, so
            // an equal value causes no state write.
            if (!u3.w0_2.c(value.b, (state.value as z3.v_2).b) || value.c != (state.value as z3.v_2).c) {
                state.value = value
            }
            Unit
        }

        10 -> {

            val scope = first as s0.r1_2?
            var text = second as u3.g_2
            // With no scope, the incoming text is returned unchanged.
            if (scope != null) {
                val updaters = scope.c
                val updated: u3.g_2?
                if (updaters.isEmpty()) {
                    updated = scope.b
                } else {
                    // Each registered updater edits a copy of the current text
                    val builder = s0.b1_2(scope.b)
                    val size = updaters.size
                    for (i in 0 until size) {
                        (updaters[i] as (s0.b1_2) -> Unit).invoke(builder)
                    }
                    updated = builder.b
                }
                // scope.b keeps the updated text for the next call; if it is null, the text passed
                // in as second is returned instead.
                scope.b = updated
                if (updated != null) {
                    text = updated
                }
            }
            text

        }

        11 -> {

            val range = first as u3.e_2
            val uriHandler = second as k3.q2_2
            val link = range.a as u3.v_2
            // Only u3.u_2 links fall back to uriHandler, and only when they have no listener;
            // u3.t_2 links are handled solely by their optional listener, and other link types do
            // nothing.
            if (link is u3.u_2) {
                val listener = link.c
                if (listener != null) {
                    listener.a(link)
                } else {
                    try {
                        val url = link.a
                        (uriHandler as k3.v0_2).a(url)
                    } catch (e: IllegalArgumentException) {
                        // A URL that cannot be opened is ignored
                    }
                }
            } else if (link is u3.t_2) {
                link.c?.a(link)
            }
            Unit

        }

        12 -> {

            (first as SelectionManager).select(second as SelectableItem, false, false)
            Unit

        }

        // The callback runs before the discount tap is tracked, so an exception from it skips the
        // analytics event.
        13 -> {

            (first as () -> Any?)()
            (second as CartTrackerImpl).analytics.track("ui_cart_discountCtaTapped", emptyMap())
            Unit

        }

        14 -> {

            (first as (Any?) -> Unit)(EditSimpleItem((second as SimpleItem).itemId))

        }

        15 -> {

            // The flag is true unless every image is already selected, so a fully selected album
            // deselects all. For 3 images with 2 selected it is true; for no images all() is true,
            // so the flag is false.
            val state = second as AlbumDetailsState.Success
            (first as (Any?) -> Unit)(

                AlbumDetailsEvent.SelectAllOrDeselectAll(

                    state.album.id,
                    !state.images.all { it.isSelected },
                    state.images.size
                )

            )

        }

        // Kinds 16, 19, 23, 24 and 25 pass second to the callback unchanged.
        16 -> {

            (first as (Any?) -> Unit)(second)

        }

        17 -> {

            val state = second as GardeViaState
            val callback = first as (Any?) -> Unit
            // Only the first selected item opens the product selector; with none selected, the
            // callback is not called.
            state.items.firstOrNull { it.isSelected }?.let {
                callback(GardeViaAction.OpenProductSelector(it))
            }
            Unit

        }

        18 -> {

            val selector = second as GardeViaSelector
            val callback = first as (Any?) -> Unit
            selector.selection?.let { callback(it) }
            Unit

        }

        19 -> {

            (first as (Any?) -> Unit)(second)

        }

        20 -> {

            // second runs only when the value read through first's b equals 0.
            if (((first as j3.m_2).b as c2.a_2).get() == 0) {
                (second as u1.s1_2).invoke()
            }
            Unit

        }

        21 -> {

            val set = first as w.o0_2
            val target = second as u1.w_2
            val elements = set.b
            val metadata = set.a
            val lastIndex = metadata.size - 2
            // Walks the slot table and passes every occupied slot's element to the target
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every group before lastIndex and 7 for the last. With
                        // lastIndex 2 and i 0, (0 - 2).inv() is 1, which shifts to 0, giving 8; at
                        // i 2, 0.inv() is -1, which ushr 31 turns into 1, giving 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A low byte below 128 marks an occupied slot; shifting slot right by
                            // 8 moves the next slot's byte into place.
                            if ((0xffL and slot) < 128L) {
                                target.z(elements[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        // A short count only happens on the last group, so the loop ends there.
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
            Unit

        }

        22 -> {

            val album = second as Album
            (first as (Any?) -> Unit)(OpenAlbumDetails(album.id, album.title))

        }

        23 -> {

            (first as (Any?) -> Unit)(second)

        }

        24 -> {

            (first as (Any?) -> Unit)(second)

        }

        25 -> {

            (first as (Any?) -> Unit)(second)

        }

        26 -> {

            com.google.android.gms.internal.measurement.b4_2.O(
                first as String,
                y10.c_2.g,
                arrayOf<y10.g_2>(),
                w10.e_2(second as w10.f_2, 0)
            )

        }

        27 -> {

            // Same selection toggle as kind 15, computed over the memory's images.
            val state = second as MemoryDetailsState.Success
            (first as (Any?) -> Unit)(
                MemoryDetailsEvent.SelectAllOrDeselectAll(
                    state.memory.id,
                    !state.images.all { it.isSelected },
                    state.images.size
                )
            )

        }

        // Stores the result of calling second into field a of first; the branch itself returns
        // Unit.
        28 -> {

            (first as kotlin.jvm.internal.a0_2).a = (second as () -> Any?)()
            Unit

        }

        else ->

            i4.j_2(a.a_2.A((first as z0.d_2).M((second as () -> Any?)() as h3.e0_2)))

    }

}
