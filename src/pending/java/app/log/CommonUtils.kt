package app.log

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.LocaleList
import android.os.UserManager
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import base.BaseViewModel
import cart.CartContentState
import cart.CartEmptyState
import cart.CartLoadingState
import cart.CartUiState
import cart2.CartViewModel
import cartui.CartScreens
import catalog.ProductType
import checkout.CheckoutFlowViewModel
import com.google.android.gms.common.api.Status
import com.quarera.pelredor.cvs.R
import app.network3.y0_2
import items.CartItemsHandler
import org.json.JSONObject
import payment.PaymentConfig
import products.ProductSelection
import productsheet.ProductSheetKt
import snackbar.SnackBarController
import snackbar.SnackBarHostState
import snackbar.SnackBarKt
import theme.AppColors
import theme.AppTheme
import w2.f_2
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.Continuation

abstract class CommonUtils {
    abstract fun onErrorCode(code: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface, flag: Boolean)

    companion object {
        // Within this class it is assigned only by initSharedSession; reading it before that
        // assignment throws UninitializedPropertyAccessException, which is why initSharedSession
        // tests isInitialized first.
        lateinit var sharedSessionRepository: y0_2

        @JvmField
        var arrowForwardIcon: f_2? = null

        @JvmField
        var cachedVector: f_2? = null

        @JvmStatic
        fun putString(key: String, value: String, bundle: Bundle) {
            bundle.putString(key, value)
        }

        // Stores an explicit null under key; the cast only gives the null literal the String? type
        // that the call needs.
        @JvmStatic
        fun putNullString(key: String, bundle: Bundle) {
            bundle.putString(key, null as String?)
        }

        @JvmStatic
        fun putStringArray(bundle: Bundle, key: String, value: Array<String>) {
            bundle.putStringArray(key, value)
        }

        @JvmStatic
        fun putBundle(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value)
        }

        // A list that is already an ArrayList is handed to the Bundle as the same object; any
        // other List is first copied into a new ArrayList, because putStringArrayList takes an
        // ArrayList.
        @JvmStatic
        fun putStringArrayList(
            bundle: Bundle,
            key: String?,
            list: List<String>
        ) {
            bundle.putStringArrayList(key, if (list is ArrayList<String>) list else ArrayList(list))
        }

        // Returns fontSize unchanged when i4.o.a matches textUnit against i4.o.c; otherwise it
        // branches on the type from i4.o.b. For the type equal to 4294967296L (1L shl 32) it
        // returns density.K0(textUnit). For 8589934592L (2L shl 32) it multiplies i4.o.c(textUnit)
        // by fontSize, so 1.5 with fontSize 20 gives 30. Any other type gives Float.NaN, which
        // callers must test with isNaN because NaN never equals itself.
        @JvmStatic
        fun toPixelsOrNaN(textUnit: Long, fontSize: Float, density: i4.c_2): Float {
            if (i4.o.a(textUnit, i4.o.c)) {
                return fontSize
            }
            val type = i4.o.b(textUnit)
            if (i4.p_2.a(type, 4294967296L)) {
                return density.K0(textUnit)
            }
            if (i4.p_2.a(type, 8589934592L)) {
                return i4.o.c(textUnit) * fontSize
            }
            return Float.NaN
        }

        // Uses the same two type values as toPixelsOrNaN but has no early return for i4.o.c, so
        // that case also falls through to the type checks.
        @JvmStatic
        fun toPixelsScaled(textUnit: Long, fontSize: Float, density: i4.c_2): Float {
            val type = i4.o.b(textUnit)
            if (i4.p_2.a(type, 4294967296L)) {
                // The negated comparison also passes when h0() is NaN, so the unscaled K0 result
                // is used for any value that is not above 1.05.
                if (!(density.h0() > 1.05)) {
                    return density.K0(textUnit)
                }
                // Above 1.05 the ratio of the two c values scales fontSize: c(textUnit) 24 and
                // c(fontSizeSp) 16 with fontSize 40 give 24 / 16 * 40 = 60. A zero divisor yields
                // Infinity or NaN, as float division does, not an exception.
                val fontSizeSp = density.R(fontSize)
                return i4.o.c(textUnit) / i4.o.c(fontSizeSp) * fontSize
            }
            if (i4.p_2.a(type, 8589934592L)) {
                return i4.o.c(textUnit) * fontSize
            }
            return Float.NaN
        }

        // Builds a new su.x_2 on each call, gets an adapter for type from it and parses json with
        // that adapter. runCatching turns any exception thrown while parsing into null, so a null
        // result means either a failed parse or a parse that produced null. Exceptions raised
        // while building the adapter are outside runCatching and still propagate.
        @JvmStatic
        fun evaluate(type: Class<*>?, json: String): Any? {
            return su.x_2(pa.b_2(1)).a(type).let { adapter ->
                kotlin.runCatching {
                    adapter.a(json)
                }.getOrNull()
            }
        }

        @JvmStatic
        fun applyForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16L is the packed value of an unspecified color
            if (color == 16L) {
                return
            }
            // Any other value is converted by p2.a0_2.D into the Int color the span needs; with
            // SPAN_EXCLUSIVE_EXCLUSIVE the span covers start to end and does not widen when text
            // is inserted at either edge.
            val argb = p2.a0_2.D(color)
            spannable.setSpan(ForegroundColorSpan(argb), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun applyFontSize(spannable: Spannable, textUnit: Long, density: i4.c_2, start: Int, end: Int) {
            // Recognizes the same two type values as toPixelsOrNaN; for any other type no span is
            // added and the text keeps its size.
            val type = i4.o.b(textUnit)
            if (i4.p_2.a(type, 4294967296L)) {
                // The false argument marks the size as pixels rather than dip, so the K0 result,
                // passed through jy.a_2.H to get an Int, is applied as an absolute pixel size.
                spannable.setSpan(
                    AbsoluteSizeSpan(jy.a_2.H(density.K0(textUnit)), false),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return
            }
            if (i4.p_2.a(type, 8589934592L)) {
                // Here i4.o.c(textUnit) acts as a multiplier of the surrounding text size, so 1.5
                // makes the range half again as large.
                spannable.setSpan(
                    RelativeSizeSpan(i4.o.c(textUnit)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun applyLocaleSpan(spannable: Spannable, localeList: b4.b_2?, start: Int, end: Int) {
            // A null list adds no span and leaves the text unchanged.
            if (localeList == null) {
                return
            }
            // The value from sx.o.d0 is used only as the list's initial capacity and does not
            // limit how many locales are added.
            val locales = ArrayList<Locale>(sx.o.d0(localeList, 10))
            // Each element of field a must be a b4.a_2, otherwise the cast throws
            // ClassCastException; its own field a supplies the java.util.Locale, and the list
            // order is kept.
            for (locale in localeList.a as List<*>) {
                locales.add((locale as b4.a_2).a)
            }
            val platformLocales = LocaleList(*locales.toTypedArray())
            spannable.setSpan(LocaleSpan(platformLocales), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun handleStatusResult(status: Status, result: Any?, taskSource: zc.h_2) {
            // A status whose field a is zero or negative completes taskSource through b with
            // result; a positive value instead passes vb.y_2.l(status) to a, and result is
            // dropped.
            if (status.a <= 0) {
                taskSource.b(result)
                return
            }
            taskSource.a(vb.y_2.l(status))
        }

        // Wraps completion before invoking block with receiver. When the completion's context is
        // identical (===) to vx.h_2.a the wrapper is wx.e_2(completion); otherwise wx.f_2 also
        // receives that context. The value of block.invoke is returned unchanged.
        @JvmStatic
        fun runSuspendBlock(block: hy.m_2, receiver: Any?, completion: Continuation<Any?>): Any? {
            val context = completion.context
            val wrapped: xx.a_2 = if (context === vx.h_2.a) wx.e_2(completion) else wx.f_2(completion, context)
            return block.invoke(receiver, wrapped)
        }

        @JvmStatic
        fun ContentColumn(
            state: q1.n,
            keylines: hy.m_2,
            contentPadding: j0.q1_2,
            modifier: i2.s,
            itemSpacing: Float,
            flingBehavior: g0.i_2,
            userScrollEnabled: Boolean,
            content: c2.h_2,
            composer: u1.l_2,
            changed: Int
        ) {
            val orientation = f0.m1.Vertical
            val composerImpl = composer as u1.p_2
            composerImpl.e0(-2077912500)
            // The mask gives each argument a 3-bit group: bits 1-3 for state, then bits 4-6, 7-9
            // and so on up to 28-30. A group that is already non-zero in changed is kept.
            // Otherwise the check ORs in the group's higher value (4, 32, 256, …) when it returns
            // true and the lower one (2, 16, 128, …) when it returns false.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(state)) 4 else 2) or changed
            } else {
                changed
            }
            // The groups at bits 4-6 and 13-15 test the fixed ints 1 and 2 through e, not an
            // argument of this function.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.e(1)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(keylines)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.e(2)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.d(itemSpacing)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(flingBehavior)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(userScrollEnabled)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 536870912 else 268435456)
            }
            // The second argument is false only when bit 0 is clear and bits 1, 4, 7, …, 28 are
            // all set, which is the case when every group holds its lower value. When T returns
            // false the whole body is skipped and only W runs.
            if (composerImpl.T(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composerImpl.Y()
                // When bit 0 of changed is set and C() returns false, W is called before the body
                // goes on.
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                }
                composerImpl.r()
                val verticalOrientation = f0.m1.Vertical
                composerImpl.c0(-143505436)
                val layoutDirectionLocal = k3.k1.n
                // The start and end paddings are read from contentPadding using the value the
                // composer returns for k3.k1.n, then converted through o0 on the value for
                // k3.k1.h; each read sits inside its own c0 and q(false) pair.
                val startPadding = j0.c_2.m(contentPadding, composerImpl.k(layoutDirectionLocal) as i4.m_2)
                composerImpl.q(false)
                val densityLocal = k3.k1.h
                val startPaddingPx = (composerImpl.k(densityLocal) as i4.c_2).o0(startPadding)
                composerImpl.c0(-1907937239)
                val endPadding = j0.c_2.l(contentPadding, composerImpl.k(layoutDirectionLocal) as i4.m_2)
                composerImpl.q(false)
                val endPaddingPx = (composerImpl.k(densityLocal) as i4.c_2).o0(endPadding)
                // 0x380 isolates the keylines group (bits 7-9), and equality with 256 means its
                // check returned true. The strategy is rebuilt then, or when Q returns the
                // u1.k_2.a marker on the first pass; otherwise the stored q1.l_2 is reused. A
                // change in padding alone does not rebuild the strategy, because the paddings are
                // not part of the key.
                val keylinesChanged = (dirty and 0x380) == 256
                var rememberedStrategy = composerImpl.Q()
                val empty = u1.k_2.a
                if (keylinesChanged || rememberedStrategy === empty) {
                    rememberedStrategy = q1.l_2(keylines, startPaddingPx, endPaddingPx)
                    composerImpl.n0(rememberedStrategy)
                }
                val strategy = rememberedStrategy as q1.l_2
                val snapPosition = l0.z_2(strategy, 8)
                composerImpl.c0(273387289)
                val pagerState = state.a
                // The padding passed on keeps fields b and d of contentPadding and puts 0.0f in
                // the other two positions; the remaining sides reach layout only through the
                // strategy.
                val verticalPadding = j0.c_2.f(0.0f, contentPadding.b, 0.0f, contentPadding.d, 5)
                var semanticsBlock = composerImpl.Q()
                // semanticsBlock has no keys, so it is created once from oh.n(25) and then reused
                // on every pass.
                if (semanticsBlock === empty) {
                    semanticsBlock = oh.n(25)
                    composerImpl.n0(semanticsBlock)
                }
                // The flags keep the group at bits 13-15 in place, and (dirty shr 3) and 0x70000
                // moves itemSpacing from bits 19-21 down to 16-18. flingBehavior (bits 22-24) and
                // userScrollEnabled (bits 25-27) stay where they are.
                ge.a_2.a(
                    pagerState,
                    r3.p_2.a(modifier, false, semanticsBlock as Function1<Any?, Unit>),
                    verticalPadding,
                    strategy,
                    2,
                    itemSpacing,
                    null,
                    flingBehavior,
                    userScrollEnabled,
                    null,
                    snapPosition,
                    null,
                    c2.m_2.c(-1817116752, bp.t_2(state, strategy, content, 4), composerImpl),
                    composerImpl,
                    (dirty and 0xe000) or ((dirty shr 3) and 0x70000) or (dirty and 0x1c00000) or (dirty and 0xe000000),
                    11840
                )
                composerImpl.q(false)
            } else {
                composerImpl.W()
            }
            // This runs whether or not the body ran: when u() is non-null, its d receives an
            // m8.w_2 built from every argument and the original changed, not dirty.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = m8.w_2(
                    state,
                    keylines,
                    contentPadding,
                    modifier,
                    itemSpacing,
                    flingBehavior,
                    userScrollEnabled,
                    content,
                    changed
                )
            }
        }

        @JvmStatic
        fun ScaledContent(
            state: q1.n,
            preferredItemSize: Float,
            modifier: i2.s,
            itemSpacing: Float,
            flingBehavior: g0.i_2,
            userScrollEnabled: Boolean,
            minSmallItemSize: Float,
            maxSmallItemSize: Float,
            contentPadding: j0.q1_2,
            content: c2.h_2,
            composer: u1.l_2,
            changed: Int
        ) {
            val composerImpl = composer as u1.p_2
            composerImpl.e0(-221490402)
            // Unlike ContentColumn, this mask does not test changed before each check, so state,
            // modifier, itemSpacing, flingBehavior and contentPadding are always queried and their
            // bits are ORed onto changed. 0xdb0000 sets fixed bits 16, 17, 19, 20, 22 and 23 for
            // the remaining groups, and preferredItemSize is not checked.
            val dirty = changed or (if (composerImpl.i(state)) 4 else 2) or
                (if (composerImpl.g(modifier)) 256 else 128) or
                (if (composerImpl.d(itemSpacing)) 2048 else 1024) or
                (if (composerImpl.g(flingBehavior)) 16384 else 8192) or
                0xdb0000 or
                (if (composerImpl.g(contentPadding)) 67108864 else 33554432)
            var scrollEnabled = userScrollEnabled
            var minSmallSize = minSmallItemSize
            var maxSmallSize = maxSmallItemSize
            if (composerImpl.T(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composerImpl.Y()
                // The caller's minSmallItemSize, maxSmallItemSize and userScrollEnabled are kept
                // only when bit 0 of changed is set and C() is false. Otherwise they are replaced
                // by q1.c_2.a, q1.c_2.b and true, and those replaced values also reach the scope
                // lambda at the end.
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                } else {
                    minSmallSize = q1.c_2.a
                    maxSmallSize = q1.c_2.b
                    scrollEnabled = true
                }
                composerImpl.r()
                val density = composerImpl.k(k3.k1.h) as i4.c_2
                val orientation = f0.m1.Vertical
                // The keyline provider is rebuilt only when density or state changes;
                // preferredItemSize and the two small sizes are captured when it is created, so
                // changing them alone keeps the old provider.
                val keysChanged = composerImpl.g(density) or composerImpl.i(state)
                var rememberedKeylines = composerImpl.Q()
                if (keysChanged || rememberedKeylines === u1.k_2.a) {
                    val keylineProvider = q1.f_2(density, preferredItemSize, state, minSmallSize, maxSmallSize)
                    composerImpl.n0(keylineProvider)
                    rememberedKeylines = keylineProvider
                }
                val keylines = rememberedKeylines as hy.m_2
                // dirty shl 9 moves modifier from bits 7-9 to 16-18, itemSpacing from 10-12 to
                // 19-21 and flingBehavior from 13-15 to 22-24, and (dirty shr 15) and 0x1c00 moves
                // contentPadding from bits 25-27 to 10-12. These match ContentColumn's groups.
                // 0x6030 and 0x36000000 fill the groups for the fixed ints, userScrollEnabled and
                // content, and the keylines group is left zero, so ContentColumn checks keylines
                // itself.
                val shifted = dirty shl 9
                ContentColumn(
                    state,
                    keylines,
                    contentPadding,
                    modifier,
                    itemSpacing,
                    flingBehavior,
                    scrollEnabled,
                    content,
                    composerImpl,
                    (dirty and 0xe) or 0x6030 or ((dirty shr 15) and 0x1c00) or (0x70000 and shifted) or
                        (0x380000 and shifted) or (shifted and 0x1c00000) or 0x36000000
                )
            } else {
                composerImpl.W()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = q1.g_2(
                    state,
                    preferredItemSize,
                    modifier,
                    itemSpacing,
                    flingBehavior,
                    scrollEnabled,
                    minSmallSize,
                    maxSmallSize,
                    contentPadding,
                    content,
                    changed
                )
            }
        }

        @JvmStatic
        fun CartContent(
            viewModel: CartViewModel?,
            tracker: AnalyticsTracker?,
            onAction: (Any?) -> Unit,
            onProductSelected: ((Any?) -> Unit)?,
            composer: u1.l_2,
            changed: Int
        ) {
            val composerImpl = composer as u1.p_2
            composerImpl.e0(838250646)
            // 0x12 presets bits 1 and 4, the groups of viewModel and tracker, so those two are
            // never compared; only onAction (bits 7-9) and onProductSelected (bits 10-12) are
            // queried.
            val dirty = changed or 0x12 or (if (composerImpl.i(onAction)) 256 else 128) or
                (if (composerImpl.i(onProductSelected)) 2048 else 1024)
            val resultViewModel: CartViewModel?
            val resultTracker: AnalyticsTracker?
            if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
                composerImpl.Y()
                val empty = u1.k_2.a
                val cartViewModel: CartViewModel?
                val cartTracker: AnalyticsTracker?
                val adjustedDirty: Int
                // The passed viewModel and tracker are used only when bit 0 of changed is set and
                // C() is false; otherwise both are looked up and the arguments are ignored. Either
                // way adjustedDirty clears bits 1-6, the groups of those two parameters, while the
                // groups of the two callbacks stay intact.
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    adjustedDirty = dirty and 0x7e.inv()
                    cartViewModel = viewModel
                    cartTracker = tracker
                } else {
                    composerImpl.c0(-1614864554)
                    // A missing owner throws IllegalStateException rather than yielding a null
                    // view model.
                    val storeOwner = g6.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = y6.v_2.j(storeOwner)
                    val koinScope = a30.c_2.a(composerImpl)
                    // The result of a.a_2.z, given CartViewModel::class, the owner's
                    // viewModelStore, its extras and koinScope, is cast to CartViewModel. It is
                    // not stored through n0, so the lookup runs on every pass through this branch.
                    val resolved = a.a_2.z(CartViewModel::class, storeOwner.viewModelStore, extras, koinScope, null)
                    composerImpl.q(false)
                    cartViewModel = resolved as CartViewModel
                    // The tracker, and ProductSelection and CartItemsHandler below, come from the
                    // scope's a with the class and two nulls and are stored through n0. Each is
                    // fetched again only when the scope object differs or nothing was stored yet.
                    val trackerScope = r9.a_2.r(composerImpl, -1168520582, composerImpl, -1633490746)
                    val trackerScopeChanged = composerImpl.g(null) or composerImpl.g(trackerScope)
                    var injectedTracker = composerImpl.Q()
                    if (trackerScopeChanged || injectedTracker === empty) {
                        injectedTracker = trackerScope.a(AnalyticsTracker::class, null, null)
                        composerImpl.n0(injectedTracker)
                    }
                    composerImpl.q(false)
                    composerImpl.q(false)
                    cartTracker = injectedTracker as AnalyticsTracker
                    adjustedDirty = dirty and 0x7e.inv()
                }
                composerImpl.r()
                resultViewModel = cartViewModel
                resultTracker = cartTracker
                // When the passed viewModel is used it must be non-null, since !! throws
                // NullPointerException on null.
                val uiState = SharedUtils.collectAsState(cartViewModel!!.uiState, composerImpl)
                val selectionScope = r9.a_2.r(composerImpl, -1168520582, composerImpl, -1633490746)
                val selectionScopeChanged = composerImpl.g(null) or composerImpl.g(selectionScope)
                var injectedSelection = composerImpl.Q()
                if (selectionScopeChanged || injectedSelection === empty) {
                    injectedSelection = selectionScope.a(ProductSelection::class, null, null)
                    composerImpl.n0(injectedSelection)
                }
                composerImpl.q(false)
                composerImpl.q(false)
                val productSelection = injectedSelection as ProductSelection
                val handlerScope = r9.a_2.r(composerImpl, -1168520582, composerImpl, -1633490746)
                val handlerScopeChanged = composerImpl.g(null) or composerImpl.g(handlerScope)
                var injectedHandler = composerImpl.Q()
                if (handlerScopeChanged || injectedHandler === empty) {
                    injectedHandler = handlerScope.a(CartItemsHandler::class, null, null)
                    composerImpl.n0(injectedHandler)
                }
                composerImpl.q(false)
                composerImpl.q(false)
                val itemsHandler = injectedHandler as CartItemsHandler
                // Two Boolean holders made once with u1.q_2.C(false) decide whether the print
                // sheet and the folded-card sheet are shown. The selection effect gets both
                // holders and is rebuilt only when productSelection changes.
                var printSheetState = composerImpl.Q()
                if (printSheetState === empty) {
                    printSheetState = u1.q_2.C(false)
                    composerImpl.n0(printSheetState)
                }
                val showPrintSheet = printSheetState as u1.x0_2
                var foldedCardSheetState = composerImpl.Q()
                if (foldedCardSheetState === empty) {
                    foldedCardSheetState = u1.q_2.C(false)
                    composerImpl.n0(foldedCardSheetState)
                }
                val showFoldedCardSheet = foldedCardSheetState as u1.x0_2
                val selectionChanged = composerImpl.i(productSelection)
                var selectionEffect = composerImpl.Q()
                if (selectionChanged || selectionEffect === empty) {
                    selectionEffect = c1.j1(productSelection, showPrintSheet, showFoldedCardSheet, null, 9)
                    composerImpl.n0(selectionEffect)
                }
                u1.q_2.f(selectionEffect as hy.m_2, rx.a0_2.a, composerImpl)
                val modifierCompanion = i2.p_2.a
                val fillModifier = j0.z1_2.d(modifierCompanion, 1.0f)
                val boxPolicy = j0.n.d(i2.d_2.a, false)
                val boxKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val boxLocalMap = composerImpl.m()
                val boxModifier = i2.a_2.c(fillModifier, composerImpl)
                val nodeConstructor = j3.g_2.b
                // Everything from here up to the q(true) after SnackBarHost, including all three
                // state branches, is emitted between g0 and that call. S selects
                // l(nodeConstructor) or q0, and the J, z and F calls apply the measure policy,
                // local map, key hash and modifier in that order.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = j3.g_2.f
                u1.q_2.J(setMeasurePolicy, boxPolicy, composerImpl)
                val setLocalMap = j3.g_2.e
                u1.q_2.J(setLocalMap, boxLocalMap, composerImpl)
                val setKeyHash = j3.g_2.g
                u1.q_2.z(composerImpl, boxKeyHash, setKeyHash)
                val applyKeyHash = j3.g_2.h
                u1.q_2.F(composerImpl, applyKeyHash)
                val setModifier = j3.g_2.d
                u1.q_2.J(setModifier, boxModifier, composerImpl)
                // The state must be one of the three handled types; any other CartUiState reaches
                // the last branch and throws the value from c1.a_2.u.
                val state = uiState.value as CartUiState
                if (state is CartLoadingState) {
                    composerImpl.c0(1923079659)
                    CartScreens.CartLoading(null, composerImpl, 0)
                    composerImpl.q(false)
                } else if (state is CartEmptyState) {
                    composerImpl.c0(1923081817)
                    // The empty-state column uses the background color from AppTheme.LocalColors
                    // and is emitted the same way as the outer node, closing with q(true) and then
                    // q(false).
                    val columnModifier = b0.q_2.g(
                        j0.z1_2.d(modifierCompanion, 1.0f),
                        (composerImpl.k(AppTheme.LocalColors) as AppColors).background,
                        p2.a0_2.b
                    )
                    val columnPolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, composerImpl, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val columnLocalMap = composerImpl.m()
                    val columnMaterialized = i2.a_2.c(columnModifier, composerImpl)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    u1.q_2.J(setMeasurePolicy, columnPolicy, composerImpl)
                    u1.q_2.J(setLocalMap, columnLocalMap, composerImpl)
                    c1.a_2.x(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    u1.q_2.J(setModifier, columnMaterialized, composerImpl)
                    val viewModelChanged = composerImpl.i(cartViewModel)
                    // onActionBits == 256 means onAction's check returned true, since
                    // adjustedDirty keeps bits 7-9. So the header action and the empty-state
                    // action are rebuilt when either the view model or onAction changes. cart.r0_2
                    // gets 0 for the header and 1 for the empty-state button.
                    val onActionBits = adjustedDirty and 0x380
                    val headerKeysChanged = viewModelChanged or (onActionBits == 256)
                    var headerAction = composerImpl.Q()
                    if (headerKeysChanged || headerAction === empty) {
                        headerAction = cart.r0_2(cartViewModel, onAction, 0)
                        composerImpl.n0(headerAction)
                    }
                    CartScreens.CartHeader(null, null, headerAction as hy.a_2, composerImpl, 0)
                    val emptyKeysChanged = composerImpl.i(cartViewModel) or (onActionBits == 256)
                    var emptyAction = composerImpl.Q()
                    if (emptyKeysChanged || emptyAction === empty) {
                        emptyAction = cart.r0_2(cartViewModel, onAction, 1)
                        composerImpl.n0(emptyAction)
                    }
                    SharedUtils.EmptyState(
                        R.drawable.ic_empty_cart_24dp,
                        R.string.cart_empty_state_title,
                        R.string.cart_empty_state_explanation,
                        R.string.cart_empty_state_action_button,
                        emptyAction as hy.a_2,
                        composerImpl,
                        3510
                    )
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    if (state !is CartContentState) {
                        throw c1.a_2.u(1923079639, composerImpl, false)
                    }
                    composerImpl.c0(-513233605)
                    val trackingKey = state.trackingKey
                    // The tracking effect is rebuilt when the tracker or the state object changes,
                    // and it is keyed on state.trackingKey; the items effect below is keyed on
                    // state.items.
                    val trackingChanged = composerImpl.i(cartTracker) or composerImpl.g(state)
                    var trackingEffect = composerImpl.Q()
                    if (trackingChanged || trackingEffect === empty) {
                        trackingEffect = a7.j0_2(cartTracker, state, null, 24)
                        composerImpl.n0(trackingEffect)
                    }
                    u1.q_2.f(trackingEffect as hy.m_2, trackingKey, composerImpl)
                    val cartItems = state.items
                    val trackerChanged = composerImpl.i(cartTracker)
                    val itemsChanged = composerImpl.g(state) or trackerChanged or composerImpl.i(itemsHandler)
                    var itemsEffect = composerImpl.Q()
                    if (itemsChanged || itemsEffect === empty) {
                        itemsEffect = c1.j1(cartTracker, state, itemsHandler, null, 10)
                        composerImpl.n0(itemsEffect)
                    }
                    u1.q_2.f(itemsEffect as hy.m_2, cartItems, composerImpl)
                    // Each of the four CartViewModel references below is built once per view model
                    // instance with b0.q0_2, naming a getter or reset method and a distinct last
                    // argument from 7 to 10; onEvent uses ao.x_2 with 19.
                    val scrollToItemChanged = composerImpl.i(cartViewModel)
                    var scrollToItemRef = composerImpl.Q()
                    if (scrollToItemChanged || scrollToItemRef === empty) {
                        scrollToItemRef = b0.q0_2(
                            0, cartViewModel, CartViewModel::class.java, "getScrollToItemId",
                            "getScrollToItemId()Lkotlinx/coroutines/flow/SharedFlow;", 0, 7
                        )
                        composerImpl.n0(scrollToItemRef)
                    }
                    val scrollToItemId = scrollToItemRef as hy.a_2
                    val resetScrollChanged = composerImpl.i(cartViewModel)
                    var resetScrollRef = composerImpl.Q()
                    if (resetScrollChanged || resetScrollRef === empty) {
                        resetScrollRef = b0.q0_2(
                            0, cartViewModel, CartViewModel::class.java, "resetScrollToItem",
                            "resetScrollToItem()V", 0, 8
                        )
                        composerImpl.n0(resetScrollRef)
                    }
                    val resetScrollToItem = resetScrollRef as hy.a_2
                    val endOffsetChanged = composerImpl.i(cartViewModel)
                    var endOffsetRef = composerImpl.Q()
                    if (endOffsetChanged || endOffsetRef === empty) {
                        endOffsetRef = b0.q0_2(
                            0, cartViewModel, CartViewModel::class.java, "getScrollToEndOffset",
                            "getScrollToEndOffset()Lkotlinx/coroutines/flow/SharedFlow;", 0, 9
                        )
                        composerImpl.n0(endOffsetRef)
                    }
                    val scrollToEndOffset = endOffsetRef as hy.a_2
                    val resetEndOffsetChanged = composerImpl.i(cartViewModel)
                    var resetEndOffsetRef = composerImpl.Q()
                    if (resetEndOffsetChanged || resetEndOffsetRef === empty) {
                        resetEndOffsetRef = b0.q0_2(
                            0, cartViewModel, CartViewModel::class.java, "resetScrollToEndOffset",
                            "resetScrollToEndOffset()V", 0, 10
                        )
                        composerImpl.n0(resetEndOffsetRef)
                    }
                    val resetScrollToEndOffset = resetEndOffsetRef as hy.a_2
                    val onEventChanged = composerImpl.i(cartViewModel)
                    var onEventRef = composerImpl.Q()
                    if (onEventChanged || onEventRef === empty) {
                        onEventRef = ao.x_2(
                            1, cartViewModel, CartViewModel::class.java, "onEvent",
                            "onEvent(Lcom/quarera/pelredor/features/cart/CartEvent;)V", 0, 19
                        )
                        composerImpl.n0(onEventRef)
                    }
                    // (adjustedDirty shl 12) and 0x380000 moves onAction's group from bits 7-9 to
                    // bits 19-21, the group of the seventh argument; all other groups are passed
                    // as zero.
                    CartScreens.CartItemList(
                        state,
                        scrollToItemId,
                        resetScrollToItem,
                        scrollToEndOffset,
                        resetScrollToEndOffset,
                        onEventRef as (Any?) -> Unit,
                        onAction,
                        composerImpl,
                        (adjustedDirty shl 12) and 0x380000
                    )
                    composerImpl.q(false)
                }
                val snackBarHostState = composerImpl.k(SnackBarKt.LocalSnackBarHostState) as SnackBarHostState
                val bottomCenter = i2.d_2.B
                SnackBarKt.SnackBarHost(snackBarHostState, j0.r_2.a.a(modifierCompanion, bottomCenter), composerImpl, 0)
                composerImpl.q(true)
                // Each product sheet is shown only while its holder is true. cart.s0_2 gets that
                // holder, with 0 for print and 1 for folded card, and is rebuilt when
                // productSelection changes or (adjustedDirty and 0x1c00) == 2048 shows
                // onProductSelected's check returned true.
                if (showPrintSheet.value as Boolean) {
                    composerImpl.c0(1388058042)
                    val productType = ProductType.Print
                    val callbackChanged = (adjustedDirty and 0x1c00) == 2048
                    val keysChanged = composerImpl.i(productSelection) or callbackChanged
                    var onSelected = composerImpl.Q()
                    if (keysChanged || onSelected === empty) {
                        onSelected = cart.s0_2(onProductSelected, productSelection, showPrintSheet, 0)
                        composerImpl.n0(onSelected)
                    }
                    ProductSheetKt.ProductSheet(
                        productType, null, null, null, null,
                        onSelected as (Any?) -> Unit, composerImpl, 6
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(1388628876)
                    composerImpl.q(false)
                }
                if (showFoldedCardSheet.value as Boolean) {
                    composerImpl.c0(1388674229)
                    val productType = ProductType.FoldedCard
                    val callbackChanged = (adjustedDirty and 0x1c00) == 2048
                    val keysChanged = composerImpl.i(productSelection) or callbackChanged
                    var onSelected = composerImpl.Q()
                    if (keysChanged || onSelected === empty) {
                        onSelected = cart.s0_2(onProductSelected, productSelection, showFoldedCardSheet, 1)
                        composerImpl.n0(onSelected)
                    }
                    ProductSheetKt.ProductSheet(
                        productType, null, null, null, null,
                        onSelected as (Any?) -> Unit, composerImpl, 6
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(1389249868)
                    composerImpl.q(false)
                }
            } else {
                // A skipped pass reports the caller's viewModel and tracker to the scope lambda,
                // since no lookup ran.
                composerImpl.W()
                resultViewModel = viewModel
                resultTracker = tracker
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // onProductSelected is cast to rx.e_2?, so a non-null value must be of that type.
                scope.d = bp.m_2(resultViewModel, resultTracker, onAction, onProductSelected as rx.e_2?, changed, 13)
            }
        }

        @JvmStatic
        fun OnResumeEffect(onResume: hy.a_2, composer: u1.l_2, changed: Int) {
            val composerImpl = composer as u1.p_2
            composerImpl.e0(2033833294)
            // (dirty and 3) != 2 is false only when bit 0 is clear and bit 1 is set, which is the
            // value ORed when onResume's check returned false.
            val dirty = (if (composerImpl.i(onResume)) 4 else 2) or changed
            if (composerImpl.T(dirty and 1, (dirty and 3) != 2)) {
                val lifecycleOwner = composerImpl.k(d6.g_2.a) as androidx.lifecycle.d0_2
                // u1.q_2.H wraps onResume. The kl.e_2 effect, built with 7, is rebuilt when that
                // wrapper or the owner read via d6.g_2.a changes, and it is then passed to
                // u1.q_2.d together with the owner.
                val currentOnResume = u1.q_2.H(onResume, composerImpl)
                val keysChanged = composerImpl.g(currentOnResume) or composerImpl.i(lifecycleOwner)
                var effect = composerImpl.Q()
                if (keysChanged || effect === u1.k_2.a) {
                    effect = kl.e_2(7, lifecycleOwner, currentOnResume)
                    composerImpl.n0(effect)
                }
                u1.q_2.d(lifecycleOwner, effect as Function1<Any?, Any?>, composerImpl)
            } else {
                composerImpl.W()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = lm.a_2(changed, 0, onResume)
            }
        }

        // A block that is an xx.a_2 builds its own continuation through create. Any other block is
        // wrapped: wx.c_2 when the completion's context is identical to vx.h_2.a, otherwise
        // wx.d_2, which also receives the context.
        @JvmStatic
        fun createCoroutine(block: hy.m_2, value: Continuation<*>?, completion: Continuation<*>): Continuation<*> {
            if (block is xx.a_2) {
                return block.create(value, completion)
            }
            val context = completion.context
            if (context === vx.h_2.a) {
                return wx.c_2(block, completion, value)
            }
            return wx.d_2(completion, context, block, value)
        }

        // Goes through p().Q().m() of the descriptor, skipping entries for which uy.i_2.x is true,
        // and takes the first whose descriptor is of kind CLASS or ENUM_CLASS according to
        // e00.e_2.l; other kinds are passed over. If that class's L() is a pz.c0_2 it is returned;
        // otherwise the search repeats from that class, so the result may come from any class
        // further up. null means no matching class was found.
        @JvmStatic
        fun findSuperclassDescriptor(classDescriptor: xy.e_2): pz.c0_2? {
            var superClass: xy.e_2? = null
            for (supertype in classDescriptor.p().Q().m()) {
                supertype as s00.w_2
                if (uy.i_2.x(supertype)) {
                    continue
                }
                val descriptor = supertype.Q().f()
                if (e00.e_2.l(descriptor, xy.f_2.CLASS) || e00.e_2.l(descriptor, xy.f_2.ENUM_CLASS)) {
                    superClass = descriptor as xy.e_2
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val scope = superClass.L()
            return scope as? pz.c0_2 ?: findSuperclassDescriptor(superClass)
        }

        // fraction 0 gives start and 1 gives stop; 0.25 between 0 and 8 gives 0.25 * 8 + 0.75 * 0
        // = 2. Values outside 0..1 extrapolate instead of being clamped.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1.0f - fraction) * start
        }

        @JvmStatic
        fun UpgradeDialog(
            modifier: i2.s?,
            title: String?,
            message: String?,
            coroutineScope: i10.b0_2?,
            sheetState: p1.n4_2?,
            onDismiss: hy.a_2,
            onUpgradeClicked: hy.a_2,
            onCancelClicked: hy.a_2,
            composer: u1.l_2,
            changed: Int
        ) {
            val composerImpl = composer as u1.p_2
            composerImpl.e0(490679437)
            // The modifier group (bits 1-3) is preset to 6, and 0x12000 presets bits 13 and 16 for
            // the coroutineScope and sheetState groups. So only title, message, the literal string
            // "$" and the three callbacks are queried.
            val dirty = changed or 6 or (if (composerImpl.g(title)) 32 else 16) or
                (if (composerImpl.g(message)) 256 else 128) or
                (if (composerImpl.g("$")) 2048 else 1024) or 0x12000 or
                (if (composerImpl.i(onDismiss)) 1048576 else 524288) or
                (if (composerImpl.i(onUpgradeClicked)) 8388608 else 4194304) or
                (if (composerImpl.i(onCancelClicked)) 67108864 else 33554432)
            val resultModifier: i2.s?
            val resultSheetState: p1.n4_2?
            val resultScope: i10.b0_2?
            if (composerImpl.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composerImpl.Y()
                val adjustedDirty: Int
                // The caller's modifier, scope and sheet state are used only when bit 0 of changed
                // is set and C() is false. Otherwise the scope is made once through u1.q_2.q and
                // stored, the sheet state comes from p1.s2_2.f(6, composerImpl, 2), and the
                // modifier becomes i2.p_2.a. In both cases adjustedDirty clears bits 13-18.
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    adjustedDirty = dirty and 0x7e000.inv()
                    resultModifier = modifier
                    resultScope = coroutineScope
                    resultSheetState = sheetState
                } else {
                    var rememberedScope = composerImpl.Q()
                    if (rememberedScope === u1.k_2.a) {
                        rememberedScope = u1.q_2.q(composerImpl)
                        composerImpl.n0(rememberedScope)
                    }
                    resultScope = rememberedScope as i10.b0_2
                    resultSheetState = p1.s2_2.f(6, composerImpl, 2)
                    adjustedDirty = dirty and 0x7e000.inv()
                    resultModifier = i2.p_2.a
                }
                composerImpl.r()
                val colorsLocal = AppTheme.LocalColors
                // surface and onSurface from AppTheme.LocalColors are passed as the two colors,
                // and the body lambda captures the scope, sheet state, onDismiss, title, message
                // and both click callbacks. In the flags, (adjustedDirty shr 18) and 0xe moves
                // onDismiss's group from bits 19-21 to bits 1-3, matching its first-argument
                // position, and 0x30 sets the modifier group.
                p1.s2_2.a(
                    onDismiss,
                    resultModifier,
                    resultSheetState,
                    0.0f,
                    false,
                    null,
                    (composerImpl.k(colorsLocal) as AppColors).surface,
                    (composerImpl.k(colorsLocal) as AppColors).onSurface,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    c2.m_2.c(
                        -781778965,
                        `in`.s(resultScope, resultSheetState, onDismiss, title, message, onUpgradeClicked, onCancelClicked),
                        composerImpl
                    ),
                    composerImpl,
                    ((adjustedDirty shr 18) and 0xe) or 0x30,
                    6968
                )
            } else {
                composerImpl.W()
                resultModifier = modifier
                resultScope = coroutineScope
                resultSheetState = sheetState
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = no.l_2(
                    resultModifier,
                    title,
                    message,
                    resultScope,
                    resultSheetState,
                    onDismiss,
                    onUpgradeClicked,
                    onCancelClicked,
                    changed
                )
            }
        }

        // Scopes identical to l00.n.b are dropped, an l00.a_2 contributes the scopes in its field
        // c, and any other scope is added as is. With no scopes left the result is l00.n.b and
        // with one it is that scope; otherwise a new l00.a_2 named debugName holds them. For
        // example, [empty, composite of A and B, C] becomes a composite of A, B and C.
        @JvmStatic
        fun createCompositeMemberScope(debugName: String, list: List<*>): l00.o {
            val flattened = b10.g_2()
            val empty: l00.o = l00.n.b
            list.forEach {
                val scope = it as l00.o
                if (scope !== empty) {
                    if (scope is l00.a_2) {
                        sx.n.k0(flattened, scope.c)
                    } else {
                        flattened.add(scope)
                    }
                }
            }
            val size = flattened.a
            return if (size == 0) {
                empty
            } else if (size != 1) {
                l00.a_2(debugName, flattened.toArray(arrayOfNulls<l00.o>(0)))
            } else {
                flattened.get(0) as l00.o
            }
        }

        // sx.n.r1 pairs each new type with an old parameter; field a of each pair is the type and
        // field b the parameter. Each new az.x0_2 belongs to newOwner, gets null as its second
        // argument and keeps the old index, annotations, name, default-value flag, C, D and
        // source. A vararg element type is derived from newType through i00.d_2 only when the old
        // parameter's E is non-null. The result has as many entries as there are pairs.
        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: ArrayList<*>,
            oldValueParameters: List<*>,
            newOwner: xy.t_2
        ): ArrayList<az.x0_2> {
            val pairs = sx.n.r1(newValueParameterTypes, oldValueParameters)
            val result = ArrayList<az.x0_2>(sx.o.d0(pairs, 10))
            for (entry in pairs) {
                val pair = entry as rx.k_2
                val newType = pair.a as s00.w_2
                val oldParameter = pair.b as az.x0_2
                val index = oldParameter.A
                val annotations = (oldParameter as ba.a_2).annotations
                val name = (oldParameter as az.p_2).name
                val declaresDefaultValue = oldParameter.e1()
                val isCrossinline = oldParameter.C
                val isNoinline = oldParameter.D
                val varargElementType = if (oldParameter.E != null) i00.d_2.j(newOwner).d().f(newType) else null
                val source = (oldParameter as az.q_2).c()
                result.add(
                    az.x0_2(
                        newOwner,
                        null,
                        index,
                        annotations,
                        name,
                        newType,
                        declaresDefaultValue,
                        isCrossinline,
                        isNoinline,
                        varargElementType,
                        source
                    )
                )
            }
            return result
        }

        @JvmStatic
        fun toStripeJson(config: PaymentConfig): JSONObject {
            // If stripeConfig or its publishableKey is null, JSONObject.put with a null value
            // removes that key instead of storing null, so the object then holds only the gateway
            // and version keys.
            return JSONObject().put("gateway", "stripe")
                .put("stripe:version", "2025-02-10")
                .put("stripe:publishableKey", config.stripeConfig?.publishableKey)
        }

        @JvmStatic
        fun isUserUnlocked2(context: Context): Boolean {
            // getSystemService must return a UserManager here; the result is that manager's
            // isUserUnlocked for this context's user.
            val isUserUnlocked = (context.getSystemService(UserManager::class.java) as UserManager).isUserUnlocked
            return isUserUnlocked
        }

        @JvmStatic
        fun interceptContinuation(continuation: Continuation<*>): Continuation<*> {
            // Only an xx.c_2 can be intercepted; if its intercepted() is null, or the continuation
            // is of another type, the same continuation is returned.
            val impl = continuation as? xx.c_2
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        @JvmStatic
        @Throws(CertificateException::class)
        fun parseX509Certificate(bs: ByteArray?): X509Certificate? {
            // Null or empty input returns null without creating a CertificateFactory.
            if (bs == null || bs.isEmpty()) {
                return null
            } else {
                // generateCertificate reads one certificate from the stream and throws
                // CertificateException for bytes it cannot parse; a parsed certificate of another
                // type is rejected below with its type in the message.
                val certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(ByteArrayInputStream(bs))
                if (certificate !is X509Certificate) {
                    throw CertificateException("Not a X.509 certificate: ${certificate.type}")
                }

                return certificate
            }
        }

        // Both launch helpers get a scope from androidx.lifecycle.i1.g for viewModel and pass
        // block, wrapped by br.a_2, to i10.e0_2.z. They differ only in the second argument
        // (p10.d_2.c here, n10.l_2.a in launchInMainScope) and in the last br.a_2 argument, 2 here
        // and 3 there.
        @JvmStatic
        fun launchInDefaultScope(viewModel: BaseViewModel, block: hy.m_2) {
            val scope = androidx.lifecycle.i1.g(viewModel)
            i10.e0_2.z(scope, p10.d_2.c, null, br.a_2(block, null, 2), 2)
        }

        @JvmStatic
        fun launchInMainScope(viewModel: BaseViewModel, block: hy.m_2) {
            val scope = androidx.lifecycle.i1.g(viewModel)
            i10.e0_2.z(scope, n10.l_2.a, null, br.a_2(block, null, 3), 2)
        }

        // Returns an empty set unless the platform set exists and holds only IntArray entries
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            try {
                // invoke(null) calls getEmojiConsistencySet as a static method; a missing class or
                // method, or any other Throwable, ends in the catch.
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                for (element in set) {
                    if (element !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                // The platform's own set object is returned, not a copy.
                return set
            } catch (e1: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun getArrowForward(): f_2 {
            // Returns the icon stored by an earlier call, so the path below is built at most once
            // while the field stays set.
            arrowForwardIcon?.let { return it }

            // The builder gets the name, the four 24.0f sizes and the flags; the path commands are
            // added to it filled with p2.t0_2(p2.t_2.b), and builder.b() makes the result that is
            // cached.
            val builder = w2.e_2("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = p2.t0_2(p2.t_2.b)
            val path = h9.c_2(4, false)
            path.l(12.0f, 4.0f)
            path.k(-1.41f, 1.41f)
            path.j(16.17f, 11.0f)
            path.h(4.0f)
            path.p(2.0f)
            path.i(12.17f)
            path.k(-5.58f, 5.59f)
            path.j(12.0f, 20.0f)
            path.k(8.0f, -8.0f)
            path.d()
            w2.e_2.a(builder, path.a, fill)

            return builder.b().also { arrowForwardIcon = it }
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

        @JvmStatic
        fun CheckoutErrorSnackbar(
            checkoutFlowViewModel: CheckoutFlowViewModel,
            localSnackBar: SnackBarController,
            onExitCheckoutFlow: hy.a_2,
            content: c2.h_2,
            composer: u1.l_2,
            changed: Int
        ) {
            val composerImpl = composer as u1.p_2
            composerImpl.e0(-665841490)
            // The same 3-bit group scheme as ContentColumn, for four arguments at bits 1-3, 4-6,
            // 7-9 and 10-12; (dirty and 0x493) != 1170 is false only when bit 0 is clear and bits
            // 1, 4, 7 and 10 are set.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(checkoutFlowViewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(localSnackBar)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onExitCheckoutFlow)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 2048 else 1024)
            }
            if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
                // The error text is resolved before branching, so it is available as a key for the
                // effect.
                val errorMessage = com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_error_message)
                val order = checkoutFlowViewModel.order
                val paymentConfig = checkoutFlowViewModel.paymentConfig
                if (order != null && paymentConfig != null) {
                    composerImpl.c0(-1924369797)
                    // content gets the order and the payment config. (dirty shr 3) and 0x380 moves
                    // content's own group from bits 10-12 to bits 7-9, the third-argument group,
                    // and all other groups stay zero.
                    content.invoke(order, paymentConfig, composerImpl, (dirty shr 3) and 0x380)
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(-1924290654)
                    // This runs on every pass that takes this branch, not once, because it is not
                    // inside the effect.
                    SharedUtils.logError("Checkout input is not valid", true)
                    // (dirty and 0x70) == 32 and (dirty and 0x380) == 256 hold when the
                    // localSnackBar and onExitCheckoutFlow groups carry their higher value, so the
                    // effect is rebuilt when either of them or errorMessage changes.
                    val keysChanged = ((dirty and 0x70) == 32) or composerImpl.g(errorMessage) or
                        ((dirty and 0x380) == 256)
                    var effect = composerImpl.Q()
                    if (keysChanged || effect === u1.k_2.a) {
                        effect = c1.j1(localSnackBar, errorMessage, onExitCheckoutFlow, null, 15)
                        composerImpl.n0(effect)
                    }
                    u1.q_2.f(effect as hy.m_2, rx.a0_2.a, composerImpl)
                    composerImpl.q(false)
                }
            } else {
                composerImpl.W()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = bp.q_2(checkoutFlowViewModel, localSnackBar, onExitCheckoutFlow, content, changed, 21)
            }
        }

        // The repository is fetched only while sharedSessionRepository is uninitialized. It comes
        // from the object that ve.e_2.c().b returns for eh.p_2, cast to eh.i_2, through o.get().
        // After that, b() is called whenever the flag i is true. Any Exception, such as a failed
        // cast or lookup, is swallowed; if it happens before the assignment the field stays
        // uninitialized and the next call tries again.
        @JvmStatic
        fun initSharedSession() {
            try {
                if (!this::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository =
                        (ve.e_2.c().b(eh.p_2::class.java) as eh.p_2 as eh.i_2).o.get() as y0_2
                }
                val sharedSessionRepository2: y0_2 = sharedSessionRepository
                if (sharedSessionRepository2.i) {
                    sharedSessionRepository2.b()
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
