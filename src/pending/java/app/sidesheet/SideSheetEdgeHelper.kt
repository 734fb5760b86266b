/*
 * Computes edge-dependent offsets and margins for a SideSheetBehavior, and carries a companion of
 * independent static helpers. The instance methods only read the behavior's fields and the edge
 * fixed at construction, so they can be called in any order. The companion holds screen functions
 * driven by a composer, keyline list arithmetic, transaction context selection, a line-based cache
 * response format, LiveData utilities, bitmap conversion and constraint packing. Companion
 * functions share no state except cachedChevronRightIcon, which is filled on the first read of
 * chevronRightIcon. readCacheResponse and writeCacheResponse must keep the same field order, and
 * each screen function registers a restart lambda that calls itself again.
 */
package app.sidesheet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import colormodel.RgbaColor
import com.google.android.material.sidesheet.SideSheetBehavior
import com.quarera.pelredor.cvs.R
import components.AppButtons
import croppereditor.CropperEditor
import cropperviews.CropperViews
import errors.ResourceErrors
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import gardevia.GardeViaEditingState
import gardevia.GardeViaEvent
import gardevia.GardeViaPreviewState
import gardevia.GardeViaStates
import gardevia.GardeViaUiState
import app.cropper.GardeViaViewModel
import org.koin.core.parameter.parametersOf
import paletteapi.RemotePalette
import paletteui.PaletteColorUiModel
import paletteui.PaletteUiModel
import productdetails.ProductDetailsContentState
import productdetails.ProductDetailsStates
import productdetails.ProductDetailsUiState
import productdetails.ProductDetailsViewModel
import productdetailsui.ProductDetailsContent
import products.ProductCatalog
import products.ProductCatalogImpl
import resource.LoadingResource
import resource.Resource
import resource.ResourceData
import theme.AppColors
import theme.AppDimensions
import theme.AppShapes
import theme.AppSpacing
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppDimensions
import theme.LocalAppShapes
import theme.LocalAppSpacing
import theme.LocalAppTypography
import tracking.CatalogTracker

/**
 * Delegate for [SideSheetBehavior] that handles left/right specific logic.
 */
class SideSheetEdgeHelper(
    @JvmField val behavior: SideSheetBehavior,
    @JvmField val edge: Int,
) {

    /**
     * Yields 1 when the helper was built for EDGE_LEFT and 0 for any other edge value, so callers
     * can branch on the sheet side without reading edge themselves.
     */
    fun getSlideDirection(): Int {
        return if (edge == EDGE_LEFT) 1 else 0
    }

    /**
     * Writes outMargin into one side of params only: left for EDGE_LEFT, right otherwise. The
     * opposite margin is not touched.
     */
    fun setMarginFromEdge(params: ViewGroup.MarginLayoutParams, outMargin: Int) {
        if (edge == EDGE_LEFT) {
            params.leftMargin = outMargin
        } else {
            params.rightMargin = outMargin
        }
    }

    /**
     * The result is clamped to 0, so it is never negative. For EDGE_LEFT it adds behavior.n and
     * behavior.o_2; for the other edge it subtracts behavior.l and behavior.o_2 from behavior.m.
     * Example on the right edge: m 1080, l 300 and o_2 16 give 764, while l 1200 makes the raw
     * value negative and 0 is returned.
     */
    fun getMinOffset(): Int {
        return if (edge == EDGE_LEFT) Math.max(
            0,
            behavior.n + behavior.o_2
        ) else Math.max(
            0,
            behavior.m - behavior.l - behavior.o_2
        )
    }

    /**
     * Unlike getMinOffset, this value is not clamped. On EDGE_LEFT it is the negated sum of
     * behavior.l and behavior.o_2, for example -316 when l is 300 and o_2 is 16. On the other edge
     * it is behavior.m unchanged.
     */
    fun getHiddenOffset(): Int {
        return if (edge == EDGE_LEFT) -behavior.l - behavior.o_2 else behavior.m
    }

    /**
     * On EDGE_LEFT this is view.right plus behavior.o_2; otherwise it is view.left minus
     * behavior.o_2. For a view spanning 0 to 300 with o_2 16, this gives 316 on the left edge.
     */
    fun getViewEdgeOffset(view: View): Int {
        return if (edge == EDGE_LEFT) view.right + behavior.o_2 else view.left - behavior.o_2
    }

    companion object {
        /**
         * Every method compares edge against this constant only, so any edge value other than 0
         * takes the right-side branch.
         */
        private const val EDGE_LEFT = 0

        /**
         * Filled lazily by the chevronRightIcon getter and returned on every later read. Because
         * it is a public var, setting it to null makes the next read build the icon again.
         */
        @JvmField
        var cachedChevronRightIcon: w2.f_2? = null

        /**
         * Each of these five lookups casts composer to u1.p_2, passes the matching Local key to k
         * and casts the result. A composer of another type, or a local holding another type, fails
         * with ClassCastException.
         */
        @JvmStatic
        fun getLocalAppShapes(composer: u1.l_2): AppShapes {
            return (composer as u1.p_2).k(LocalAppShapes) as AppShapes
        }

        @JvmStatic
        fun getLocalAppSpacing(composer: u1.l_2): AppSpacing {
            return (composer as u1.p_2).k(LocalAppSpacing) as AppSpacing
        }

        @JvmStatic
        fun getLocalAppTypography(composer: u1.l_2): AppTypography {
            return (composer as u1.p_2).k(LocalAppTypography) as AppTypography
        }

        @JvmStatic
        fun getLocalAppColors(composer: u1.l_2): AppColors {
            return (composer as u1.p_2).k(LocalAppColors) as AppColors
        }

        @JvmStatic
        fun getLocalAppDimensions(composer: u1.l_2): AppDimensions {
            return (composer as u1.p_2).k(LocalAppDimensions) as AppDimensions
        }

        /**
         * Outside the window from edge0 to edge1, the result is pinned to start or end. Inside,
         * the fraction of the way from edge0 to edge1 is passed with start and end to dc.e_2.v;
         * for example, edge0 0.2, edge1 0.6 and x 0.4 give a fraction of 0.5. When edge0 equals
         * edge1, every x meets one of the first two branches, so the division never runs with a
         * zero divisor.
         */
        @JvmStatic
        fun lerpClamped(start: Float, end: Float, edge0: Float, edge1: Float, x: Float): Float =
            when {
                // When edge0 is greater than edge1, this branch catches every x up to edge0, so
                // start is returned for those values.
                x <= edge0 -> start
                x >= edge1 -> end
                else -> dc.e_2.v(start, end, (x - edge0) / (edge1 - edge0))
            }

        /**
         * Moves one entry from index from to index to, then rebuilds a size list from each entry's
         * a and e. That list goes with a shifted pivot to q1.r_2.b. Direction is 1 when moving
         * toward a lower index and -1 otherwise, including when from equals to. The shift is the
         * moved entry's a minus its g plus loopJump, signed by that direction.
         */
        @JvmStatic
        fun reorderItems(
            list: q1.p_2,
            from: Int,
            to: Int,
            spacing: Float,
            loopJump: Float,
        ): q1.p_2 {
            // تحديد الاتجاه
            val direction = if (from > to) 1 else -1
            // تحديد الزحزحة
            val shift =
                (list[from].a - list[from].g + loopJump) * direction

            // تحديد المحاور
            val pivotIndex = list.b + direction
            // The new pivot offset is the b of the entry at the old pivot index list.b, moved by
            // shift; pivotIndex steps one place in the move direction. Example: list.b 2, from 4,
            // to 1, a 80, g 20 and loopJump 10 give direction 1, shift 70 and pivotIndex 3.
            val pivotOffset = list[list.b].b + shift

            // Receives one q1.q_2 per entry in the reordered order, built from the entry's a and e
            // only. Other fields of the entries are not passed to q1.r_2.b.
            val itemsArray = ArrayList<q1.q_2>()

            // الضخ من الفهرس الأصلي إلى الجديد
            val adjustedItems = list.toMutableList()
            // The move works on a copy made by toMutableList, so list itself is not changed.
            // Because the removal happens before the insert, to is an index into the shortened
            // list. Example: A, B, C, D with from 3 and to 1 becomes A, D, B, C.
            val extractedItem = adjustedItems[from]
            adjustedItems.removeAt(from)
            adjustedItems.add(to, extractedItem)

            // معالجة العناصر وإيجاد المحور الأساسي
            val itemCount = adjustedItems.size
            // Finds the first index holding the largest a. The comparison is strictly greater, so
            // among equal sizes the earliest wins, and a size must exceed 0 to be chosen at all.
            var maxEntrySize = 0f
            var entryIndex = -1
            for (i in 0..<itemCount) {
                val originalItem = adjustedItems[i]
                val size = originalItem.a
                itemsArray.add(q1.q_2(size, originalItem.e))
                if (size > maxEntrySize) {
                    entryIndex = itemsArray.lastIndex
                    maxEntrySize = size
                }
            }
            // Extends from that first maximum over the directly following entries of the same
            // size, so lastEntryIndex ends the run of maxima. Example: sizes 40, 100, 100, 60 give
            // entryIndex 1, lastEntryIndex 2 and maxEntrySize 100. A later 100 separated from the
            // run by a smaller size is not included.
            var lastEntryIndex = entryIndex
            while (lastEntryIndex < itemsArray.lastIndex) {
                if (itemsArray[lastEntryIndex + 1].a != maxEntrySize) break
                lastEntryIndex++
            }

            // spacing and loopJump are passed through unchanged with the pivot and the run of
            // maximum sizes; the returned value is wrapped in a new q1.p_2.
            val entries = q1.r_2.b(
                pivotIndex,
                pivotOffset,
                entryIndex,
                lastEntryIndex,
                maxEntrySize,
                spacing,
                loopJump,
                itemsArray
            )
            return q1.p_2(entries)
        }

        /**
         * Calls db.a before anything else. It then hands the block, together with the context read
         * from db.i or EmptyCoroutineContext, to bc.a_2.J inside d7.d_2.
         */
        @JvmStatic
        fun runInTransaction(
            db: y6.u_2,
            inTransaction: Boolean,
            isCommittedLock: Boolean,
            block: Function1<Any?, Any?>
        ): Any? {
            // contextHolder is read twice, once for the check and once for the context passed on.
            // A null from get is handled at both reads.
            val contextHolder = db.i
            db.a()
            // The rejection only applies when db.l is true and db.m is false. In every other
            // combination, a context that already carries the y6.c0_2.b element is passed on
            // rather than rejected.
            if (db.l() && !db.m()) {
                val context = contextHolder.get() as CoroutineContext?
                if ((context?.get(y6.c0_2.b) as y6.c0_2?) != null) {
                    throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
                }
            }
            val context = contextHolder.get() as CoroutineContext? ?: EmptyCoroutineContext
            // The argument order differs from this method's signature: isCommittedLock comes
            // before inTransaction, and null fills the last slot.
            return bc.a_2.J(d7.d_2(context, db, isCommittedLock, inTransaction, block, null))
        }

        /**
         * Chooses its path by db.l. When db.l is true, the block goes to py.c_2.S wrapped in
         * bp.c0_2. Otherwise, the context comes from resolveTransactionContext with inTransaction
         * set to true, and the block runs there through i10.e0_2.K.
         */
        @JvmStatic
        suspend fun runInTransactionSuspending(
            block: Function1<Any?, Any?>,
            db: y6.u_2
        ): Any? {
            if (db.l()) {
                return py.c_2.S(bp.c0_2(db, block, null, 2), db)
            }
            if (db.l() && db.o() && db.m()) {
                return db.r(false, d7.g_2(db, null, block, 1))
            }
            val context = resolveTransactionContext(db, true)
            return i10.e0_2.K(a7.g_2(null, block, db), context)
        }

        /**
         * When db.l, db.o and db.m are all true, the block goes directly to db.r with
         * isCommittedLock. In any other case it runs through i10.e0_2.K in the context
         * resolveTransactionContext picks for the same inTransaction value, and both flags still
         * reach d7.c_2.
         */
        @JvmStatic
        suspend fun runInTransactionInternal(
            db: y6.u_2,
            isCommittedLock: Boolean,
            inTransaction: Boolean,
            block: Function1<Any?, Any?>
        ): Any? {
            if (db.l() && db.o() && db.m()) {
                return db.r(isCommittedLock, d7.b_2(inTransaction, isCommittedLock, db, null, block, 1))
            }
            val context = resolveTransactionContext(db, inTransaction)
            return i10.e0_2.K(d7.c_2(null, db, isCommittedLock, inTransaction, block), context)
        }

        /**
         * Reads the y6.c0_2.b element from the caller's own coroutine context and uses its a as an
         * extra context. When db.l is true, the result is db.i plus that context if present, else
         * db.b when inTransaction is set, else db.i alone. When db.l is false, the result is db.i
         * plus the element's context or EmptyCoroutineContext, and inTransaction is ignored.
         */
        @JvmStatic
        suspend fun resolveTransactionContext(db: y6.u_2, inTransaction: Boolean): CoroutineContext {
            val transactionElement = coroutineContext[y6.c0_2.b] as y6.c0_2?
            val transactionContext = transactionElement?.a
            if (db.l()) {
                if (transactionContext != null) {
                    return db.i().plus(transactionContext)
                }
                if (inTransaction) {
                    return db.b
                }
                return db.i()
            }
            return db.i().plus(transactionContext ?: EmptyCoroutineContext)
        }

        /**
         * Parses the layout that writeCacheResponse writes: three numeric lines for a, b and c of
         * v8.q_2, a header count, then that many name:value lines. Each line is taken from the
         * String returned by E. A non-numeric line makes toInt or toLong throw
         * NumberFormatException, and a header line without a colon throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun readCacheResponse(source: u20.a0_2): v8.q_2 {
            val responseCode = source.E(Long.MAX_VALUE).toInt()
            val sentRequestAtMillis = source.E(Long.MAX_VALUE).toLong()
            val receivedResponseAtMillis = source.E(Long.MAX_VALUE).toLong()
            // LinkedHashMap keeps headers in first-seen order, and getOrPut gathers repeated names
            // into one list in read order.
            val headers = LinkedHashMap<String, MutableList<String>>()
            val headerCount = source.E(Long.MAX_VALUE).toInt()
            for (i in 0 until headerCount) {
                val line = source.E(Long.MAX_VALUE)
                val colon = line.indexOf(':')
                if (colon == -1) {
                    throw IllegalArgumentException("Unexpected header: $line")
                }
                // Only the first colon splits the line, so a value may itself contain colons. The
                // name is trimmed and lowercased with Locale.ROOT, so its case does not depend on
                // the device locale, while the value keeps any whitespace after the colon.
                // Example: Content-Type: text/html gives name content-type and value text/html
                // with a leading space.
                val name = line.substring(0, colon).trim().lowercase(Locale.ROOT)
                val value = line.substring(colon + 1)
                headers.getOrPut(name) { ArrayList() }.add(value)
            }
            // The header map goes through sx.x_2.b0 and v8.o before construction, and the two
            // trailing nulls fill the remaining constructor slots.
            return v8.q_2(
                responseCode,
                sentRequestAtMillis,
                receivedResponseAtMillis,
                v8.o(sx.x_2.b0(headers)),
                null,
                null
            )
        }

        /**
         * Android's Color.argb takes alpha first, so the components are passed as alpha, red,
         * green, blue.
         */
        @JvmStatic
        fun toArgbColor(themedColor: RgbaColor): Int {
            return android.graphics.Color.argb(
                themedColor.alpha,
                themedColor.red,
                themedColor.green,
                themedColor.blue
            )
        }

        /**
         * Maps each remote color to a PaletteColorUiModel holding its name and its color's value,
         * keeping the list order. An empty palette yields a model with an empty list.
         */
        @JvmStatic
        fun toPaletteColors(palette: RemotePalette): PaletteUiModel {
            return PaletteUiModel(
                (palette.colors.map { s -> PaletteColorUiModel(s.name, s.color.value) })
            )
        }

        /**
         * Keeps the data of the current value inside the error resource, or null when the LiveData
         * holds none. setValue must run on the main thread, as LiveData requires.
         */
        @JvmStatic
        fun setErrorState(
            liveData: MutableLiveData<Resource?>,
            exception: Throwable
        ) {
            // الحصول على الحالة الحالية
            val current = liveData.value
            // تعيين حالة خطأ
            liveData.setValue(ResourceErrors.errorResource(exception, current?.data(), 4))
        }

        /**
         * Replaces the value with a LoadingResource holding supplier, which defaults to null, and
         * null as its second argument. Like setErrorState, this calls setValue, so it must run on
         * the main thread.
         */
        @JvmStatic
        fun resetState(
            liveData: MutableLiveData<in LoadingResource>,
            supplier: ResourceData? = null
        ) {
            // حفظ الحالة الجديدة
            liveData.setValue(LoadingResource(supplier, null))
        }

        /**
         * Writes the layout that readCacheResponse parses, in the same order: a, b and c of the
         * response, the total header count, then one name:value line per value, each ended by byte
         * 10. The count sums the values of every name, so a name with two values adds 2 and writes
         * two lines.
         */
        @JvmStatic
        fun writeCacheResponse(response: v8.q_2, sink: u20.z_2) {
            sink.m(response.a.toLong())
            sink.writeByte(10)
            sink.m(response.b)
            sink.writeByte(10)
            sink.m(response.c)
            sink.writeByte(10)
            val entries = response.d.a.entries
            var headerCount = 0
            for (entry in entries) {
                headerCount += entry.value.size
            }
            sink.m(headerCount.toLong())
            sink.writeByte(10)
            for (entry in entries) {
                for (value in entry.value) {
                    // No space is written after the colon, so a value reads back unchanged, while
                    // names come back lowercased from readCacheResponse. Example: key Content-Type
                    // with value text/html is written as Content-Type:text/html and read back as
                    // content-type and text/html.
                    sink.M(entry.key)
                    sink.M(":")
                    sink.M(value)
                    sink.writeByte(10)
                }
            }
        }

        /**
         * Builds a pager with Horizontal orientation and i2.d_2.H as horizontal alignment, and
         * passes everything to ue.b_2.b. Each bit of defaults selects a default for one argument,
         * and flags collects two bits per argument, either from changed or from composer
         * comparisons. c.T decides whether the body runs; when it does not, c.W runs and the
         * supplied arguments are kept for the restart lambda.
         */
        @JvmStatic
        fun horizontalPager(
            state: o0.z_2,
            modifier: i2.s,
            contentPadding: j0.o1_2,
            pageSize: o0.h_2,
            extraPageCount: Int,
            pageSpacing: Float,
            verticalAlignment: i2.j_2,
            flingBehavior: g0.i_2,
            userScrollEnabled: Boolean,
            nestedScrollConnection: c3.a_2,
            snapPosition: g0.p_2,
            overscrollEffect: b0.l_2,
            pageContent: c2.h_2,
            composer: u1.l_2,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as u1.p_2
            c.e0(1860873769)
            // For each argument whose bits in changed are zero, a comparison result is ORed in:
            // the higher value of a pair such as 4 or 2 when c.g returns true, the lower
            // otherwise. Arguments taken from defaults get both bits set instead.
            var flags = if ((changed and 6) == 0) ((if (c.g(state)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                flags = flags or (if (c.g(modifier)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x180) == 0) {
                flags = flags or (if (c.g(contentPadding)) 256 else 128)
            }
            val pageSizeDefault = defaults and 8
            var resolvedPageSize = pageSize
            if (pageSizeDefault != 0) {
                flags = flags or 0xc00
            } else if ((changed and 0xc00) == 0) {
                flags = flags or (if (c.g(pageSize)) 2048 else 1024)
            }
            val pageCountDefault = defaults and 0x10
            var pageCount = extraPageCount
            if (pageCountDefault != 0) {
                flags = flags or 0x6000
            } else if ((changed and 0x6000) == 0) {
                flags = flags or (if (c.e(extraPageCount)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            var spacing = pageSpacing
            if (spacingDefault != 0) {
                flags = flags or 0x30000
            } else if ((changed and 0x30000) == 0) {
                flags = flags or (if (c.d(pageSpacing)) 131072 else 65536)
            }
            // Bits 0x180000 and 0x30000000 are set without any comparison, unlike the argument
            // bits around them.
            flags = flags or 0x180000
            var fling = flingBehavior
            if ((changed and 0xc00000) == 0) {
                // The fling bits take the lower value when defaults asks for a default fling;
                // otherwise c.g on flingBehavior decides them.
                flags = flags or (if ((defaults and 0x80) == 0 && c.g(flingBehavior)) 8388608 else 4194304)
            }
            val scrollDefault = defaults and 0x100
            var scrollEnabled = userScrollEnabled
            if (scrollDefault != 0) {
                flags = flags or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                flags = flags or (if (c.h(userScrollEnabled)) 67108864 else 33554432)
            }
            flags = flags or 0x30000000
            val snapDefault = defaults and 0x1000
            // extraFlags compares only snapPosition, and skips even that when its default bit is
            // set; its other bits are constants.
            val extraFlags =
                (if (snapDefault != 0) 24982 else (0x6016 or (if (c.g(snapPosition)) 256 else 128))) or 0x400
            val connection: c3.a_2
            val alignment: i2.j_2
            val overscroll: b0.l_2
            val snap: g0.p_2
            // The body runs when c.T returns true, given bit 0 of flags and whether any masked
            // group of flags or extraFlags differs from its fixed pattern. Otherwise the else
            // branch at the end keeps the supplied values.
            if (c.T(flags and 1, (flags and 0x12492493) != 306783378 || (extraFlags and 0x2493) != 9362)) {
                c.Y()
                val childExtraFlags: Int
                // When bit 0 of changed is set and c.C returns false, the supplied arguments are
                // used as they are and no default is computed. Only the fling bits are cleared
                // when a default fling was requested.
                if ((changed and 1) != 0 && !c.C()) {
                    c.W()
                    if ((defaults and 0x80) != 0) {
                        flags = flags and 0xfe3fffff.toInt()
                    }
                    childExtraFlags = extraFlags and 0x1c70.inv()
                    alignment = verticalAlignment
                    snap = snapPosition
                    overscroll = overscrollEffect
                    connection = nestedScrollConnection
                } else {
                    // Defaults on this path: zero padding on all four sides, o0.g_2.a as page
                    // size, 0 extra pages and 0 spacing.
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = j0.q1_2(zero, zero, zero, zero)
                    }
                    if (pageSizeDefault != 0) {
                        resolvedPageSize = o0.g_2.a
                    }
                    pageCount = if (pageCountDefault != 0) 0 else pageCount
                    if (spacingDefault != 0) {
                        spacing = 0f
                    }
                    alignment = i2.d_2.E
                    val empty = u1.k_2.a
                    // A default fling is built only when c.Q returns the u1.k_2.a sentinel or one
                    // of its inputs reports a change. Those inputs are state under the flag test,
                    // decayAnimation, decaySpec, layoutInfoProvider, density and the layout
                    // direction's ordinal. A new value is passed to c.n0; otherwise the object
                    // returned by c.Q is used.
                    if ((defaults and 0x80) != 0) {
                        val flingFlags = (flags and 0xe) or 0x30000
                        var decaySpec: z.a1_2? = null
                        val layoutInfoProvider: o0.u_2? = if ((0x1e and 2) != 0) o0.u_2() else null
                        val decayAnimation = y.c3_2.a(c)
                        if ((0x1e and 8) != 0) {
                            z.b2_2.a
                            decaySpec = z.d_2.s(0.0f, 400.0f, 1f, 1)
                        }
                        // Density and layout direction are read through c.k with k3.k1 keys. The
                        // direction is compared by its ordinal so that c.e can take an Int.
                        val density = c.k(k3.k1.h) as i4.c_2
                        val layoutDirection = c.k(k3.k1.n) as i4.m_2
                        val invalid =
                            (((flingFlags and 0xe) xor 6) > 4 && c.g(state) || (flingFlags and 6) == 4) or
                                c.g(decayAnimation) or
                                c.g(decaySpec) or
                                (((flingFlags and 0x70) xor 0x30) > 32 && c.g(layoutInfoProvider) || (flingFlags and 0x30) == 32) or
                                c.g(density) or
                                c.e(layoutDirection.ordinal)
                        var rememberedFling = c.Q()
                        if (invalid || rememberedFling === empty) {
                            val snapPositionProvider = bp.o(14, state, layoutDirection)
                            val snapBehavior = g0.d_2(state, snapPositionProvider, layoutInfoProvider)
                            g0.m_2.a
                            val createdFling = g0.i_2(snapBehavior, decayAnimation, decaySpec)
                            c.n0(createdFling)
                            rememberedFling = createdFling
                        }
                        fling = rememberedFling as g0.i_2
                        flags = flags and 0xfe3fffff.toInt()
                    }
                    // userScrollEnabled becomes true when its default bit is set; otherwise the
                    // supplied flag stays.
                    scrollEnabled = if (scrollDefault != 0) true else scrollEnabled
                    val orientation = f0.m1.Horizontal
                    // The connection is built from state and Horizontal orientation when state
                    // reports a change under the flag test or c.Q returns the sentinel.
                    // nestedScrollConnection is not read on this path.
                    val connectionFlags = (flags and 0xe) or 0x1b0
                    val stateChanged =
                        if (((connectionFlags and 0xe) xor 6) > 4 && c.g(state) || (connectionFlags and 6) == 4) 1 else 0
                    var rememberedConnection = c.Q()
                    if (stateChanged != 0 || rememberedConnection === empty) {
                        rememberedConnection = o0.a_2(state, orientation)
                        c.n0(rememberedConnection)
                    }
                    val pagerConnection = rememberedConnection as o0.a_2
                    // Snap falls back to g0.o.c when its default bit is set, and overscroll comes
                    // from b0.u1_2.a on this path.
                    snap = if (snapDefault != 0) g0.o.c else snapPosition
                    overscroll = b0.u1_2.a(c)
                    // Bits 0x1c70 of extraFlags are cleared in both branches before being
                    // forwarded.
                    childExtraFlags = extraFlags and 0x1c70.inv()
                    connection = pagerConnection
                }
                c.r()
                val orientation = f0.m1.Horizontal
                val horizontalAlignment = i2.d_2.H
                val shiftedRight = flags shr 6
                val shiftedLeft = flags shl 12
                // The two Int arguments move groups of bits from flags and childExtraFlags to new
                // positions by shifts and masks, with some constant bits ORed in.
                ue.b_2.b(
                    modifier, state, padding, orientation, fling, scrollEnabled, overscroll, pageCount, spacing,
                    resolvedPageSize, connection, horizontalAlignment, alignment, snap, pageContent, c,
                    ((flags shr 3) and 0xe) or 0x6000 or ((flags shl 3) and 0x70) or (flags and 0x380) or
                        ((flags shr 18) and 0x1c00) or (shiftedRight and 0x70000) or (shiftedRight and 0x380000) or
                        (shiftedLeft and 0xe000000) or (shiftedLeft and 0x70000000),
                    ((flags shr 9) and 0xe) or 0xd80 or (shiftedRight and 0xe000) or
                        ((childExtraFlags shl 9) and 0x70000) or 0x180000
                )
            } else {
                // On a skipped pass, nothing is built, and the supplied alignment, overscroll,
                // connection and snap are stored for the restart lambda below.
                c.W()
                alignment = verticalAlignment
                overscroll = overscrollEffect
                connection = nestedScrollConnection
                snap = snapPosition
            }
            // When c.u returns a scope, its d receives o0.n holding the resolved values with the
            // original changed and defaults, so a restart starts from the same default bits.
            val scope = c.u()
            if (scope != null) {
                scope.d = o0.n(
                    state, modifier, padding, resolvedPageSize, pageCount, spacing, alignment, fling,
                    scrollEnabled, connection, snap, overscroll, pageContent, changed, defaults
                )
            }
        }

        @JvmStatic
        fun collectionSerializer(elementSerializer: w10.b_2): a20.d_2 {
            // Wraps elementSerializer in a20.d_2 with 0 as its second argument.
            return a20.d_2(elementSerializer, 0)
        }

        /**
         * Renders one of four states: editing, LOADING, preview and ERROR. Any other
         * GardeViaUiState throws the value returned by c1.a_2.u.
         */
        @JvmStatic
        fun gardeViaScreen(
            viewModel: GardeViaViewModel,
            onAction: (Any?) -> Unit,
            composer: u1.l_2,
            changed: Int
        ) {
            val c = composer as u1.p_2
            c.e0(843103463)
            // flags ORs changed with one comparison pair for viewModel (4 or 2, from c.i) and one
            // for onAction (32 or 16). The body runs only when c.T agrees; otherwise c.W is
            // called.
            val flags = (if (c.i(viewModel)) 4 else 2) or changed or (if (c.i(onAction)) 32 else 16)
            if (c.T(flags and 1, (flags and 0x13) != 18)) {
                // The value from ue.b_2.f is cast to GardeViaUiState, so a value of another type
                // throws ClassCastException before any branch runs.
                val state = ue.b_2.f(viewModel.uiState, c).value as GardeViaUiState
                val empty = u1.k_2.a
                if (state is GardeViaEditingState) {
                    // Each branch opens with c.c0 and its own key and closes with c.q(false). A
                    // new branch needs the same pairing and a distinct key.
                    c.c0(-73225581)
                    val viewModelChanged = c.i(viewModel)
                    var onEditorEvent = c.Q()
                    // The event lambda is rebuilt only when c.i reports a different viewModel or
                    // c.Q returns the u1.k_2.a sentinel. It is then passed to c.n0; otherwise the
                    // earlier object from c.Q is used.
                    if (viewModelChanged || onEditorEvent === empty) {
                        onEditorEvent = { event: GardeViaEvent -> viewModel.onEvent(event) }
                        c.n0(onEditorEvent)
                    }
                    // The action wrapper is rebuilt when bits 0x70 of flags equal 32. That happens
                    // when c.i on onAction returned true and changed added nothing to those bits.
                    val actionChanged = if ((flags and 0x70) != 32) 0 else 1
                    var onEditorAction = c.Q()
                    if (actionChanged != 0 || onEditorAction === empty) {
                        onEditorAction = { action: Any? -> onAction(action) }
                        c.n0(onEditorAction)
                    }
                    CropperEditor.editorScreen(
                        null,
                        state,
                        onEditorEvent as (GardeViaEvent) -> Unit,
                        onEditorAction as (Any?) -> Unit,
                        c,
                        0
                    )
                    c.q(false)
                } else if (state == GardeViaStates.LOADING) {
                    c.c0(-72978666)
                    CropperViews.loadingView(null, c, 0)
                    c.q(false)
                } else if (state is GardeViaPreviewState) {
                    c.c0(-72902003)
                    val viewModelChanged = c.i(viewModel)
                    var onEvent = c.Q()
                    // The preview branch keeps a bound reference to viewModel.onEvent instead of a
                    // lambda, under the same rebuild rule as the editing branch. onAction is
                    // passed straight through together with flags and 0x70.
                    if (viewModelChanged || onEvent === empty) {
                        val reference = viewModel::onEvent
                        c.n0(reference)
                        onEvent = reference
                    }
                    CropperViews.previewView(state, onAction, onEvent as (GardeViaEvent) -> Unit, c, flags and 0x70)
                    c.q(false)
                } else {
                    if (state != GardeViaStates.ERROR) {
                        throw c1.a_2.u(-1526384873, c, false)
                    }
                    c.c0(-1526366215)
                    val viewModelChanged = c.i(viewModel)
                    var onRetry = c.Q()
                    // The retry lambda calls viewModel.retry and is rebuilt only when c.i reports
                    // a different viewModel or c.Q returns the sentinel.
                    if (viewModelChanged || onRetry === empty) {
                        onRetry = { viewModel.retry() }
                        c.n0(onRetry)
                    }
                    oy.i0_2.c(null, onRetry as () -> Unit, c, 0)
                    c.q(false)
                }
            } else {
                c.W()
            }
            // The restart lambda calls this function again with bit 0 of changed set and the other
            // bits kept.
            val scope = c.u()
            if (scope != null) {
                scope.d = { restartComposer: u1.l_2, _: Int ->
                    gardeViaScreen(viewModel, onAction, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun welcomeScreen(
            modifier: i2.s?,
            onNavigateNext: (Any?) -> Unit,
            onTrackScreenEnter: () -> Unit,
            composer: u1.l_2,
            changed: Int
        ) {
            val c = composer as u1.p_2
            c.e0(2063700262)
            // flags always contains 6, so modifier is never compared. onNavigateNext adds 32 or 16
            // and onTrackScreenEnter adds 256 or 128, both from c.i.
            val flags = changed or 6 or (if (c.i(onNavigateNext)) 32 else 16) or (if (c.i(onTrackScreenEnter)) 256 else 128)
            val appliedModifier: i2.s?
            if (c.T(flags and 1, (flags and 0x93) != 146)) {
                // The tracking effect is rebuilt only when the onTrackScreenEnter bits equal 256
                // or c.Q returns the sentinel. It then goes to u1.q_2.f with the fixed key
                // rx.a0_2.a.
                val trackChanged = if ((flags and 0x380) == 256) 1 else 0
                var trackScreenEffect = c.Q()
                val empty = u1.k_2.a
                if (trackChanged != 0 || trackScreenEffect === empty) {
                    val effect: suspend (Any?) -> Unit = { onTrackScreenEnter() }
                    trackScreenEffect = effect
                    c.n0(trackScreenEffect)
                }
                u1.q_2.f(trackScreenEffect as suspend (Any?) -> Unit, rx.a0_2.a, c)
                // The body builds its layout from i2.p_2.a rather than from modifier, and that
                // base value is what the restart lambda receives as appliedModifier.
                val baseModifier = i2.p_2.a
                appliedModifier = baseModifier
                // The column fills the width with fraction 1.0, and the theme's large spacing is
                // passed as a numeric argument of j0.c_2.D.
                val columnModifier = j0.c_2.D(
                    j0.z1_2.d(baseModifier, 1.0f),
                    0.0f,
                    (c.k(LocalAppSpacing) as AppSpacing).large,
                    1
                )
                val alignment = i2.d_2.H
                val measurePolicy = j0.u_2.a(j0.h_2.c, alignment, c, 48)
                // c.g0 starts the sequence, and the c.S check chooses c.l with nodeFactory over
                // c.q0. The u1.q_2 calls that follow pass the measure policy, local map, key hash
                // and materialized modifier, and c.q(true) at the end of the branch closes the
                // sequence.
                val compoundKeyHash = c.T.hashCode()
                val localMap = c.m()
                val materializedModifier = i2.a_2.c(columnModifier, c)
                val nodeFactory = j3.g_2.b
                c.g0()
                if (c.S) {
                    c.l(nodeFactory)
                } else {
                    c.q0()
                }
                u1.q_2.J(j3.g_2.f, measurePolicy, c)
                u1.q_2.J(j3.g_2.e, localMap, c)
                u1.q_2.z(c, compoundKeyHash, j3.g_2.g)
                u1.q_2.F(c, j3.g_2.h)
                u1.q_2.J(j3.g_2.d, materializedModifier, c)
                val navigateFlags = flags and 0x70
                // The image and button click lambdas follow the same rule: rebuilt when the
                // onNavigateNext bits equal 32 or c.Q returns the sentinel. Both call
                // onNavigateNext with null.
                val imageClickChanged = if (navigateFlags == 32) 1 else 0
                var onImageClick = c.Q()
                if (imageClickChanged != 0 || onImageClick === empty) {
                    onImageClick = { onNavigateNext(null) }
                    c.n0(onImageClick)
                }
                val clickableModifier = v8.g_2.N(baseModifier, onImageClick as () -> Unit, c, 6)
                if (!(1.0f > 0.0)) {
                    k0.a_2.a("invalid weight; must be greater than zero")
                }
                // The image modifier adds j0.h1_2 with 1.0 and true on top of the clickable
                // modifier.
                val imageModifier = clickableModifier.A(j0.h1_2(1.0f, true))
                b0.q_2.c(
                    com.bumptech.glide.c_2.D(R.drawable.welcome_screen, c, 6), null, imageModifier, null, null,
                    0.0f, null, c, u2.c_2.`$stable` or 0x30, 120
                )
                // The button text comes from the welcome_step_one_get_started string resource and
                // the icon from ue.a_2.k. The other primaryButton arguments are fixed values, with
                // 23550 last.
                val buttonText = com.bumptech.glide.e_2.P(c, R.string.welcome_step_one_get_started)
                val buttonIcon = ue.a_2.k()
                val buttonClickChanged = if (navigateFlags == 32) 1 else 0
                var onButtonClick = c.Q()
                if (buttonClickChanged != 0 || onButtonClick === empty) {
                    onButtonClick = { onNavigateNext(null) }
                    c.n0(onButtonClick)
                }
                AppButtons.primaryButton(
                    onButtonClick as () -> Unit, null, false, null, null, null, buttonIcon, 0.0f, 0.0f,
                    buttonText, null, c, 0, 23550
                )
                c.q(true)
            } else {
                // On a skipped pass, modifier is kept as passed, so the restart lambda forwards it
                // unchanged.
                c.W()
                appliedModifier = modifier
            }
            // The restart passes appliedModifier, which is i2.p_2.a after a full pass, and sets
            // bit 0 of changed.
            val scope = c.u()
            if (scope != null) {
                scope.d = { restartComposer: u1.l_2, _: Int ->
                    welcomeScreen(appliedModifier, onNavigateNext, onTrackScreenEnter, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun productDetailsScreen(
            catalogId: String,
            productId: String?,
            tracker: CatalogTracker?,
            viewModel: ProductDetailsViewModel?,
            sharedTransitionScope: y.h2_2,
            animatedVisibilityScope: y.j0_2,
            onSelectButtonClicked: (Any?) -> Unit,
            onProductSizeSelected: (Any?) -> Unit,
            onFaqClicked: () -> Unit,
            onBackPressed: () -> Unit,
            onRaldaVoItemsClicked: () -> Unit,
            onCrossSellItemClicked: (Any?) -> Unit,
            composer: u1.l_2,
            changed: Int
        ) {
            val c = composer as u1.p_2
            c.e0(-2139211662)
            // catalogId and productId are compared with c.g. The tracker and viewModel bits are
            // set to fixed values without any comparison, and the remaining scopes and callbacks
            // are compared with c.g or c.i.
            var flags = if ((changed and 6) == 0) ((if (c.g(catalogId)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                flags = flags or (if (c.g(productId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or 0x80
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or 0x400
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (c.g(sharedTransitionScope)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                flags = flags or (if (c.i(animatedVisibilityScope)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                flags = flags or (if (c.i(onSelectButtonClicked)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                flags = flags or (if (c.i(onProductSizeSelected)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                flags = flags or (if (c.i(onFaqClicked)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                flags = flags or (if (c.i(onBackPressed)) 536870912 else 268435456)
            }
            // The last two callbacks do not fit in flags, so they get their own extraFlags with
            // the same 4 or 2 and 32 or 16 pairs.
            val extraFlags = (if (c.i(onRaldaVoItemsClicked)) 4 else 2) or
                (if (c.i(onCrossSellItemClicked)) 32 else 16)
            var resolvedTracker = tracker
            var resolvedViewModel = viewModel
            if (c.T(flags and 1, (flags and 0x12492493) != 306783378 || (extraFlags and 0x13) != 18)) {
                c.Y()
                val empty = u1.k_2.a
                val adjustedFlags: Int
                // With bit 0 of changed set and c.C false, tracker and viewModel are used as
                // passed. The restart lambda passes the resolved ones with bit 0 set, so such a
                // restart reuses the earlier objects instead of creating new ones. viewModel must
                // then be non-null because of the !! below.
                if ((changed and 1) != 0 && !c.C()) {
                    c.W()
                    adjustedFlags = flags and 0x1f80.inv()
                } else {
                    // On this path, the tracker always comes from the scope returned by r9.a_2.r
                    // and replaces the tracker argument. It is rebuilt when c.g reports a
                    // different scope or c.Q returns the sentinel.
                    val koinScope = r9.a_2.r(c, -1168520582, c, -1633490746)
                    val scopeChanged = c.g(null) or c.g(koinScope)
                    var injectedTracker = c.Q()
                    if (scopeChanged || injectedTracker === empty) {
                        injectedTracker = koinScope.a(CatalogTracker::class, null, null)
                        c.n0(injectedTracker)
                    }
                    c.q(false)
                    c.q(false)
                    resolvedTracker = injectedTracker as CatalogTracker
                    // The lambda that provides catalogId and productId through Koin's parametersOf
                    // is rebuilt when the bits of either id show a change, so a new id yields a
                    // lambda carrying the new values.
                    val idsChanged = (if ((flags and 0x70) == 32) 1 else 0) or (if ((flags and 0xe) == 4) 1 else 0)
                    var parameters = c.Q()
                    if (idsChanged != 0 || parameters === empty) {
                        parameters = { parametersOf(catalogId, productId) }
                        c.n0(parameters)
                    }
                    val parametersProvider = parameters as () -> Any?
                    c.c0(-1614864554)
                    // A ViewModelStoreOwner is required; without one, an IllegalStateException is
                    // thrown. a.a_2.z creates the view model from the owner's store, its extras,
                    // the scope from a30.c_2.a and the parameter lambda, and the result replaces
                    // the viewModel argument.
                    val owner = g6.a_2.a(c)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = y6.v_2.j(owner)
                    val viewModelScope = a30.c_2.a(c)
                    val createdViewModel = a.a_2.z(
                        ProductDetailsViewModel::class,
                        owner.viewModelStore,
                        extras,
                        viewModelScope,
                        parametersProvider
                    )
                    c.q(false)
                    resolvedViewModel = createdViewModel as ProductDetailsViewModel
                    adjustedFlags = flags and 0x1f80.inv()
                }
                c.r()
                // The back lambda is rebuilt when the onBackPressed bits equal 536870912 or c.Q
                // returns the sentinel, then passed to c_2.a with false as its first argument.
                val backChanged = if ((0x70000000 and adjustedFlags) == 536870912) 1 else 0
                var onBack = c.Q()
                if (backChanged != 0 || onBack === empty) {
                    onBack = { onBackPressed() }
                    c.n0(onBack)
                }
                com.bumptech.glide.c_2.a(false, onBack as () -> Unit, 0, c, 1)
                val state = ue.b_2.f(resolvedViewModel!!.uiState, c).value as ProductDetailsUiState
                // LOADING renders nothing: its group opens and closes empty. A
                // ProductDetailsContentState shows the content, and any other state throws the
                // value returned by c1.a_2.u.
                if (state == ProductDetailsStates.LOADING) {
                    c.c0(-529147319)
                    c.q(false)
                } else {
                    if (state !is ProductDetailsContentState) {
                        throw c1.a_2.u(1506950067, c, false)
                    }
                    c.c0(-529076825)
                    // onCrossSell adapts the three-argument callback that
                    // ProductDetailsContent.content expects to onCrossSellItemClicked, forwarding
                    // only the first argument. It is rebuilt when c.i reports a different tracker,
                    // when the onCrossSellItemClicked bits equal 32, or when c.Q returns the
                    // sentinel.
                    val handlerChanged = c.i(resolvedTracker) or ((extraFlags and 0x70) == 32)
                    var onCrossSell = c.Q()
                    if (handlerChanged || onCrossSell === empty) {
                        onCrossSell = { item: Any?, _: Any?, _: Any? -> onCrossSellItemClicked(item) }
                        c.n0(onCrossSell)
                    }
                    // The packed Int for ProductDetailsContent.content is assembled by shifting
                    // parts of adjustedFlags and extraFlags into new positions. adjustedFlags has
                    // bits 0x1f80 cleared in both branches above.
                    val shifted = adjustedFlags shr 9
                    ProductDetailsContent.content(
                        state, sharedTransitionScope, animatedVisibilityScope, onProductSizeSelected,
                        onSelectButtonClicked, onFaqClicked, onBackPressed, onRaldaVoItemsClicked,
                        onCrossSell as (Any?, Any?, Any?) -> Unit, c,
                        (shifted and 0x380000) or ((adjustedFlags shr 6) and 0xe000) or (shifted and 0x3f0) or
                            ((adjustedFlags shr 12) and 0x1c00) or (0x70000 and shifted) or
                            ((extraFlags shl 21) and 0x1c00000)
                    )
                    c.q(false)
                }
            } else {
                c.W()
            }
            // The restart passes the resolved tracker and view model rather than the original
            // arguments, with bit 0 of changed set.
            val scope = c.u()
            if (scope != null) {
                scope.d = { restartComposer: u1.l_2, _: Int ->
                    productDetailsScreen(
                        catalogId, productId, resolvedTracker, resolvedViewModel, sharedTransitionScope,
                        animatedVisibilityScope, onSelectButtonClicked, onProductSizeSelected, onFaqClicked,
                        onBackPressed, onRaldaVoItemsClicked, onCrossSellItemClicked, restartComposer,
                        changed or 1
                    )
                }
            }
        }

        @JvmStatic
        fun productSizeOption(
            modifier: i2.s,
            title: String,
            price: String,
            showFromPrefix: Boolean,
            selected: Boolean,
            composer: u1.l_2,
            changed: Int
        ) {
            val c = composer as u1.p_2
            c.e0(1314084387)
            // All six inputs are compared on every call, including the constant string used later
            // for the price text, and the results are ORed into flags alongside changed.
            val flags = changed or (if (c.g(modifier)) 4 else 2) or (if (c.g(title)) 32 else 16) or
                (if (c.g("\$")) 256 else 128) or (if (c.g(price)) 2048 else 1024) or
                (if (c.h(showFromPrefix)) 16384 else 8192) or (if (c.h(selected)) 131072 else 65536)
            if (c.T(flags and 1, (0x12493 and flags) != 74898)) {
                val contentColor: Long
                // The content color and the background color are each picked from AppColors by the
                // selection state and passed through y.q2_2.a, with the labels onBackgroundColor
                // and backgroundColor. Each result's value is read as p2.t_2 and its a is used.
                if (selected) {
                    c.c0(114719830)
                    contentColor = (c.k(LocalAppColors) as AppColors).onSelectedContainer
                } else {
                    c.c0(114721357)
                    contentColor = (c.k(LocalAppColors) as AppColors).content
                }
                c.q(false)
                val animatedContentColor = y.q2_2.a(contentColor, null, "onBackgroundColor", c, 384, 10)
                val backgroundColor: Long
                if (selected) {
                    c.c0(114725996)
                    backgroundColor = (c.k(LocalAppColors) as AppColors).selectedContainer
                } else {
                    c.c0(114727208)
                    backgroundColor = (c.k(LocalAppColors) as AppColors).container
                }
                c.q(false)
                val animatedBackgroundColor = y.q2_2.a(backgroundColor, null, "backgroundColor", c, 384, 10)
                // The card modifier applies j0.c1_2.Max to modifier through j0.c_2.J, then calls
                // b0.q_2.h with the theme border width, the background color from y.q2_2.a and the
                // card shape.
                val cardModifier = b0.q_2.h(
                    j0.c_2.J(modifier, j0.c1_2.Max),
                    getLocalAppDimensions(c).borderWidth,
                    (animatedBackgroundColor.value as p2.t_2).a,
                    getLocalAppShapes(c).cardShape
                )
                val measurePolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, c, 0)
                val compoundKeyHash = c.T.hashCode()
                val localMap = c.m()
                val materializedModifier = i2.a_2.c(cardModifier, c)
                val nodeFactory = j3.g_2.b
                c.g0()
                if (c.S) {
                    c.l(nodeFactory)
                } else {
                    c.q0()
                }
                u1.q_2.J(j3.g_2.f, measurePolicy, c)
                u1.q_2.J(j3.g_2.e, localMap, c)
                u1.q_2.z(c, compoundKeyHash, j3.g_2.g)
                u1.q_2.F(c, j3.g_2.h)
                u1.q_2.J(j3.g_2.d, materializedModifier, c)
                val baseModifier = i2.p_2.a
                // The title area fills the width, uses the same background color with the header
                // shape, and gets the theme's medium and small spacing as its two numeric
                // arguments.
                val titleModifier = j0.c_2.C(
                    b0.q_2.g(
                        j0.z1_2.f(baseModifier, 1.0f),
                        (animatedBackgroundColor.value as p2.t_2).a,
                        getLocalAppShapes(c).headerShape
                    ),
                    getLocalAppSpacing(c).medium,
                    getLocalAppSpacing(c).small
                )
                val titleStyle = getLocalAppTypography(c).body
                val titleWeight = y3.r_2.A
                // The title uses body typography, weight y3.r_2.A and the content color from
                // y.q2_2.a. Only title's comparison bits, shifted out of flags, are forwarded.
                p1.h6_2.b(
                    title, titleModifier, (animatedContentColor.value as p2.t_2).a, 0L, titleWeight, null, 0L, null,
                    f4.k_2(3), 0L, 0, false, 0, 0, titleStyle, c, ((flags shr 3) and 0xe) or 0x180000, 0, 129976
                )
                val priceModifier = j0.c_2.C(
                    j0.z1_2.f(baseModifier, 1.0f),
                    getLocalAppSpacing(c).medium,
                    getLocalAppSpacing(c).small
                )
                c.c0(1521303178)
                // The builder starts empty. When showFromPrefix is true, the
                // catalog_product_details_from string and one space are appended before a8.x_2.p
                // adds price.
                val builder = StringBuilder(16)
                ArrayList<Any?>()
                val annotations = ArrayList<u3.c_2>()
                ArrayList<Any?>()
                if (showFromPrefix) {
                    c.c0(1427705875)
                    builder.append(com.bumptech.glide.e_2.P(c, R.string.catalog_product_details_from))
                    builder.append(" ")
                    c.q(false)
                } else {
                    c.c0(1427806780)
                    c.q(false)
                }
                val text = a8.x_2.p(builder, "\$", price)
                val spans = ArrayList<Any?>(annotations.size)
                for (i in 0 until annotations.size) {
                    spans.add(annotations[i].a(builder.length))
                }
                val priceText = u3.g_2(text, spans)
                c.q(false)
                val priceStyle = getLocalAppTypography(c).body
                // The price uses body typography and the theme's plain content color, not the
                // color from y.q2_2.a, so its color does not follow selected.
                p1.h6_2.c(
                    priceText, priceModifier, getLocalAppColors(c).content, 0L, null, 0L, f4.k_2(3), 0L, 0, false,
                    0, 0, null, null, priceStyle, c, 0, 0, 261112
                )
                c.q(true)
            } else {
                c.W()
            }
            // The restart calls this function again with the same arguments and bit 0 of changed
            // set.
            val scope = c.u()
            if (scope != null) {
                scope.d = { restartComposer: u1.l_2, _: Int ->
                    productSizeOption(modifier, title, price, showFromPrefix, selected, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Produces one value per step: 0 for the first, then for each later step the previous
         * value plus that step's keyline movement divided by totalShift, with the last value set
         * to 1.0. For start steps, movement is measured on the first keyline's c; otherwise it is
         * measured on the last keyline's c, previous minus current.
         */
        @JvmStatic
        fun keylineStepFractions(totalShift: Float, steps: List<*>, isStartSteps: Boolean): w.w_2 {
            w.i_2.a
            val fractions = w.w_2()
            fractions.a = FloatArray(1)
            fractions.a(0.0f)
            // With totalShift 0 or no steps, only the initial 0 is present, so no division by zero
            // occurs. A single step gives the same result, because the loop starts at index 1.
            if (totalShift != 0.0f && !steps.isEmpty()) {
                val results = ArrayList<Boolean>(10)
                for (index in 1 until steps.size) {
                    val previous = steps[index - 1] as q1.p_2
                    val current = steps[index] as q1.p_2
                    // Example: totalShift 100 and start steps whose first keylines have c 0, 30
                    // and 100 give 0, 0.3 and then 1.0. The last value is exactly 1.0 even when
                    // the shares do not add up to it.
                    val stepShift = (if (isStartSteps) current.first().c - previous.first().c
                    else previous.last().c - current.last().c) / totalShift
                    fractions.a(if (index == steps.lastIndex) 1.0f else fractions.b(index - 1) + stepShift)
                    results.add(true)
                }
            }
            return fractions
        }

        /**
         * Returns provider itself when it already is an rv.g_2, and wraps it in rv.h_2 otherwise,
         * so a matching object is not wrapped a second time.
         */
        @JvmStatic
        fun asSafeSubscriber(provider: qx.a_2): rv.g_2 {
            if (provider is rv.g_2) {
                return provider
            }
            return rv.h_2(provider)
        }

        @JvmStatic
        fun isProductPurchased(
            purchaseData: ProductCatalog,
            productId: String,
            considerPending: Boolean
        ): Boolean {
            // purchaseData must be a ProductCatalogImpl or the cast throws, and the lookup runs
            // only when considerPending is true.
            return considerPending && (purchaseData as ProductCatalogImpl).findProduct(productId) != null
        }

        @JvmStatic
        fun requireNonNullParam(v: Any?, message: String) {
            // Throws NullPointerException with message as its text when v is null; any other value
            // passes.
            if (v == null) throw NullPointerException(message)
        }

        /**
         * Each source recomputes the result from the current values of both a and b, so a change
         * on either side emits a new combined value. A source that has never been set contributes
         * null to combiner. As with any MediatorLiveData, the sources are only observed while the
         * result has active observers, and setValue ties emissions to the main thread.
         */
        @JvmStatic
        fun <A, B, T> mergeLiveData(
            a: MutableLiveData<A>,
            b: MutableLiveData<B>,
            combiner: (A?, B?) -> T
        ): MediatorLiveData<T> {
            val result = MediatorLiveData<T>()
            result.addSource(a) {
                result.setValue(combiner.invoke(a.value, b.value))
            }
            result.addSource(b) {
                result.setValue(combiner.invoke(a.value, b.value))
            }
            return result
        }

        /**
         * Converts [drawable] to a [Bitmap] that fits [size] with [scale], reusing the drawable's
         * own bitmap when its config matches and no resize is needed.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            bitmapConfig: Bitmap.Config?,
            size: a9.h_2,
            scale: a9.g_2,
            allowInexactSize: Boolean
        ): Bitmap {
            // Fast path for BitmapDrawables.
            if (drawable is BitmapDrawable) {
                // A HARDWARE request, or no request, becomes ARGB_8888: the slow path draws into
                // the bitmap with a software Canvas, which hardware bitmaps do not accept. The
                // same resolved config decides whether the drawable's own bitmap may be returned.
                val bitmapConfig = bitmapConfig?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888
                if (drawable.bitmap.config == bitmapConfig) {
                    // With allowInexactSize, the drawable's bitmap is returned as is whenever its
                    // config matches, whatever its size.
                    if (allowInexactSize) return drawable.bitmap

                    // hm.a_2.l returns two Ints packed in one Long, the first in the upper 32 bits
                    // and the second in the lower 32. They are unpacked here for hm.a_2.m.
                    val scaleToSize =
                        hm.a_2.l(
                            drawable.bitmap.width,
                            drawable.bitmap.height,
                            size,
                            scale,
                            a9.h_2.c
                        )
                    val scaleToDensity =
                        hm.a_2.m(
                            drawable.bitmap.width,
                            drawable.bitmap.height,
                            (scaleToSize shr 32).toInt(),
                            (scaleToSize and 0xFFFFFFFFL).toInt(),
                            scale
                        )
                    // Only a factor of exactly 1.0 reuses the bitmap. Any other factor, even one
                    // very close to 1, falls to the slow path and allocates a new bitmap.
                    if (scaleToDensity == 1.0) return drawable.bitmap
                }
            }

            // Slow path for all other Drawables.
            // Start with a default intrinsic size of 512px.
            val clone = drawable.mutate()
            // A zero or negative value from e9.n.b or e9.n.a is replaced by 512 for that dimension
            // only, so the other dimension keeps its own value.
            val fallbackWidthPx = e9.n.b(clone).takeIf { it > 0 } ?: 512
            val fallbackHeightPx = e9.n.a(clone).takeIf { it > 0 } ?: 512

            // Resolve the size.
            val scaleToSize =
                hm.a_2.l(
                    fallbackWidthPx,
                    fallbackHeightPx,
                    size,
                    scale,
                    a9.h_2.c
                )
            val scaleToDensity = hm.a_2.m(
                fallbackWidthPx,
                fallbackHeightPx,
                (scaleToSize shr 32).toInt(),
                (scaleToSize and 0xFFFFFFFFL).toInt(),
                scale
            )
            // Example: a 512 by 512 base with a factor of 0.5 gives a 256 by 256 bitmap, and 100
            // times 0.333 rounds to 33.
            val dstWidthPx = (fallbackWidthPx * scaleToDensity).roundToInt()
            val dstHeightPx = (scaleToDensity * fallbackHeightPx).roundToInt()

            // Convert the Drawable to a Bitmap.
            val bitmapConfig =
                bitmapConfig?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888
            val bitmap = Bitmap.createBitmap(dstWidthPx, dstHeightPx, bitmapConfig)
            // The bounds are saved as four Ints rather than by keeping the Rect, because bounds
            // may return the drawable's own Rect, which setBounds then changes. The old bounds are
            // restored after drawing.
            val oldBounds = clone.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            clone.setBounds(0, 0, dstWidthPx, dstHeightPx)
            clone.draw(Canvas(bitmap))
            clone.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return bitmap
        }

        /**
         * Collects O from each type, lets a8.b0_2.E compact the list, then branches on its count
         * a. A count of 0 gives l00.n.b and a count of 1 gives that scope as is. Larger counts are
         * combined in l00.a_2 under message and then wrapped in l00.k_2. Every element of types
         * must be an s00.w_2, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun intersectionScope(message: String, types: Collection<*>): l00.o {
            val scopes = ArrayList<Any?>(types.size)
            for (type in types) {
                scopes.add((type as s00.w_2).O())
            }
            val compactScopes = a8.b0_2.E(scopes)
            val scope: l00.o = when (compactScopes.a) {
                0 -> l00.n.b
                1 -> compactScopes.get(0) as l00.o
                else -> l00.a_2(message, Array(compactScopes.a) { compactScopes.get(it) as l00.o })
            }
            // Only the combined case is wrapped; the empty and single cases return without
            // l00.k_2.
            if (compactScopes.a <= 1) {
                return scope
            }
            return l00.k_2(scope)
        }

        /**
         * Shrinks every keyline's a by the same amount, moves the pivot offset, and rebuilds the
         * list through q1.r_2.b. It then copies each input keyline's c back into the result by
         * index.
         */
        @JvmStatic
        fun resizeKeylines(
            list: q1.p_2,
            start: Float,
            end: Float,
            sizeDelta: Float,
            pivot: q1.o,
            pivotIndex: Int
        ): q1.p_2 {
            val keylines = list.a as List<*>
            val nonAnchorKeylines = ArrayList<q1.o>(keylines.size)
            val count = keylines.size
            // Only keylines with e false are counted, but the reduction computed from that count
            // is later subtracted from every keyline, including those with e true.
            for (i in 0 until count) {
                val keyline = list[i]
                if (!keyline.e) {
                    nonAnchorKeylines.add(keyline)
                }
            }
            // Example: sizeDelta 30 with three keylines whose e is false gives sizeReduction 10; a
            // pivot at b 50 moves to 50 - 5 + 30 = 75, and a keyline with a 100 becomes 90. A
            // negative sizeDelta still shrinks the sizes, because the absolute value is taken,
            // while the pivot moves the other way.
            val sizeReduction = sizeDelta / nonAnchorKeylines.size
            val pivotOffset = pivot.b - sizeReduction / 2.0f + sizeDelta
            val sizes = ArrayList<q1.q_2>()
            var maxSize = 0.0f
            var firstMaxIndex = -1
            for (i in 0 until count) {
                val keyline = list[i]
                val newSize = keyline.a - Math.abs(sizeReduction)
                sizes.add(q1.q_2(newSize, keyline.e))
                if (newSize > maxSize) {
                    firstMaxIndex = sizes.lastIndex
                    maxSize = newSize
                }
            }
            // As in reorderItems, the first largest new size and the run of equal sizes right
            // after it set the range passed to q1.r_2.b, with start and end passed through.
            var lastMaxIndex = firstMaxIndex
            while (lastMaxIndex < sizes.lastIndex) {
                if (sizes[lastMaxIndex + 1].a != maxSize) break
                lastMaxIndex++
            }
            val resized = q1.r_2.b(pivotIndex, pivotOffset, firstMaxIndex, lastMaxIndex, maxSize, start, end, sizes)
            val resizedList = q1.p_2(resized)
            val result = ArrayList<q1.o>(resized.size)
            for (i in 0 until resized.size) {
                val keyline = resizedList[i]
                // Every field except c comes from the resized keyline; c is taken from the input
                // list at the same index.
                result.add(q1.o(keyline.a, keyline.b, list[i].c, keyline.d, keyline.e, keyline.f, keyline.g))
            }
            return q1.p_2(result)
        }

        /**
         * Reads the names of all triggers from sqlite_master and drops each one whose name starts
         * with room_fts_content_sync_, issuing a separate DROP statement through o7.h_2.n.
         */
        @JvmStatic
        fun dropFtsSyncTriggers(connection: h7.a_2) {
            // الحصول على جميع أسماء المشغلات
            val triggerNames = ArrayList<String>()
            val query =
                "SELECT name FROM sqlite_master WHERE type = 'trigger'"
            // Names are gathered, and the query statement closed by use, before any DROP runs, so
            // no trigger is dropped while the query over sqlite_master is still open. use also
            // closes the statement when reading throws.
            connection.i0(query).use { stmt ->
                while (stmt.f0()) {
                    val name = stmt.S(0)
                    triggerNames.add(name)
                }
            }
            // إزالة مشغلات مزامنة محتوى FTS
            for (triggerName in triggerNames) {
                // The prefix test is case-sensitive, and IF EXISTS keeps a repeated run from
                // failing on a trigger that is already gone.
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    o7.h_2.n(
                        connection,
                        "DROP TRIGGER IF EXISTS $triggerName"
                    )
                }
            }
        }

        /**
         * Removing first leaves the observer with exactly one registration, tied to owner.
         * LiveData.observe throws when the same observer is already registered with a different
         * owner, and with the same owner it would keep the old registration. After re-adding, the
         * observer receives the current value again once owner is at least started.
         */
        @JvmStatic
        fun <T> reobserve(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
            liveData.removeObserver(observer)
            liveData.observe(owner, observer)
        }

        /**
         * Clamps both heights to 262142, unless the max height is Int.MAX_VALUE, then picks a
         * width limit from the max height, or from the min height when the max is unbounded.
         * Heights below 8191 allow 262142, below 32767 allow 65534, below 65535 allow 32766, and
         * larger heights allow 8190. Both widths are clamped to that limit, except an unbounded
         * max width, before i4.b_2.a packs the four values.
         */
        @JvmStatic
        fun packSizeHeightFirst(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            var widthLimit = 262142
            val coercedMinHeight = Math.min(minHeight, 262142)
            val coercedMaxHeight =
                if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
            // Example: a height range of 0 to 40000 gives heightSize 40000 and a width limit of
            // 32766, so a width range of 0 to 100000 becomes 0 to 32766. With an unbounded max
            // height and a min height of 100, the limit stays 262142.
            val heightSize = if (coercedMaxHeight == Int.MAX_VALUE) coercedMinHeight else coercedMaxHeight
            if (heightSize >= 8191) {
                if (heightSize < 32767) {
                    widthLimit = 65534
                } else if (heightSize < 65535) {
                    widthLimit = 32766
                } else {
                    if (heightSize >= 262143) {
                        i4.b_2.l(heightSize)
                    }
                    widthLimit = 8190
                }
            }
            val coercedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
            return i4.b_2.a(Math.min(widthLimit, minWidth), coercedMaxWidth, coercedMinHeight, coercedMaxHeight)
        }

        /**
         * Mirrors packSizeHeightFirst with the roles swapped. Widths are clamped to 262142 first
         * and pick the height limit by the same tiers, and both heights are then clamped to that
         * limit.
         */
        @JvmStatic
        fun packSizeWidthFirst(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            var heightLimit = 262142
            val coercedMinWidth = Math.min(minWidth, 262142)
            val coercedMaxWidth =
                if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            // Example: a width range of 0 to 10000 falls in the tier below 32767, so a max height
            // of 70000 is cut to 65534.
            val widthSize = if (coercedMaxWidth == Int.MAX_VALUE) coercedMinWidth else coercedMaxWidth
            if (widthSize >= 8191) {
                if (widthSize < 32767) {
                    heightLimit = 65534
                } else if (widthSize < 65535) {
                    heightLimit = 32766
                } else {
                    if (widthSize >= 262143) {
                        i4.b_2.l(widthSize)
                    }
                    heightLimit = 8190
                }
            }
            val coercedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            return i4.b_2.a(coercedMinWidth, coercedMaxWidth, Math.min(heightLimit, minHeight), coercedMaxHeight)
        }

        /**
         * Built on the first read and kept in cachedChevronRightIcon, which later reads return
         * directly. The path nodes go to w2.e_2.a with a fill of p2.t_2.b, and the builder's b
         * result is cached and returned.
         */
        @JvmStatic
        val chevronRightIcon: w2.f_2
            get() {
                cachedChevronRightIcon?.let { return it }

                // The builder receives the name Filled.ChevronRight and four dimensions of 24.0.
                val builder = w2.e_2("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                w2.g0_2.a
                val fill = p2.t0_2(p2.t_2.b)
                val nodes = ArrayList<Any>(32)
                nodes.add(w2.n(10.0f, 6.0f))
                nodes.add(w2.m_2(8.59f, 7.41f))
                nodes.add(w2.m_2(13.17f, 12.0f))
                nodes.add(w2.u_2(-4.58f, 4.59f))
                nodes.add(w2.m_2(10.0f, 18.0f))
                nodes.add(w2.u_2(6.0f, -6.0f))
                nodes.add(w2.j_2.c)
                w2.e_2.a(builder, nodes, fill)
                val imageVector = builder.b()

                cachedChevronRightIcon = imageVector
                return imageVector
            }

        /**
         * Returns serializer unchanged when its descriptor's c is true, and wraps it in a20.a1_2
         * otherwise.
         */
        @JvmStatic
        fun nullableSerializer(serializer: w10.b_2): w10.b_2 {
            if (serializer.descriptor.c()) {
                return serializer
            }
            return a20.a1_2(serializer)
        }
    }

}
