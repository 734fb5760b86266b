@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package u1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The Compose runtime's composer under the names the decompiled (already compiled) Compose code gives it.
 * Those callers take `composer: u1.l_2, changed: Int` explicitly and call the members below; each one
 * hands on to the real member (mapping: obfuscated name = real member, from which caller evidence).
 *
 * - l_2 = Composer: the `composer` parameter of every decompiled composable.
 * - p_2 = ComposerImpl (internal in the runtime; friend path in the pom): `composer as u1.p_2` at the top of each body.
 * - h1_2 = MutableState<Any?>: result of q_2.C (mutableStateOf), `.value` read, cast and assigned (TextFieldState2).
 * - x0_2 = MutableState<Any?>: remembered state cast to it, `.value` read and assigned (`expanded.value`), and
 *   assigned to a `u1.r2_2` (so it is a State).
 * - r2_2 = State<Any?>: result of q_2.o (collectAsState) and of remembered derived states; `.value` read.
 * - e1_2 = MutableIntState (h() = intValue, i(v) sets it): `(selectedIndex as u1.e1_2).h()` as a list index,
 *   `intState.i(current - 1)`, `(heightState as u1.e1_2).i(height)`.
 * - w0_2 = MutableIntState: the remembered int states (selectedIndex, widthState, countdown) later cast to e1_2.
 * - d1_2 = MutableFloatState (h() = floatValue, i(v) sets it): `Math.nextAfter(floatState.h(), ..)` then `floatState.i(..)`.
 * - v0_2 = MutableFloatState: remembered float states (progress, xState, yState) later read through d1_2.
 * - w1_2 = Recomposer, t1_2 = Recomposer.State: `recomposer.u.value = u1.t1_2.ShutDown`, `compareTo(u1.t1_2.Idle)`.
 */
typealias l_2 = Composer
internal typealias p_2 = androidx.compose.runtime.ComposerImpl
typealias h1_2 = androidx.compose.runtime.MutableState<Any?>
typealias x0_2 = androidx.compose.runtime.MutableState<Any?>
typealias r2_2 = androidx.compose.runtime.State<Any?>
typealias e1_2 = androidx.compose.runtime.MutableIntState
typealias w0_2 = androidx.compose.runtime.MutableIntState
typealias d1_2 = androidx.compose.runtime.MutableFloatState
typealias v0_2 = androidx.compose.runtime.MutableFloatState
typealias w1_2 = androidx.compose.runtime.Recomposer
typealias t1_2 = androidx.compose.runtime.Recomposer.State

/** e0(key) = startRestartGroup(key): first call of every restartable body, with the group key. */
fun Composer.e0(key: Int): Composer = startRestartGroup(key)

/** u() = endRestartGroup(): last call of the body; the result is null-checked and its `d` set to the restart lambda. */
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()

/**
 * `scope.d = lambda` on the result of u() = ScopeUpdateScope.updateScope(lambda): the lambdas take
 * (composer, changed) and re-run the body with `q_2.N(changed | 1)`. Only ever assigned.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the restart block is only set")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** T(flags and 1, changedCheck) = shouldExecute(parametersChanged, flags): guards the body, else W(). */
fun Composer.T(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** T (field) = compositeKeyHashCode: `composerImpl.T.hashCode()` is the layout's compositeKeyHash (an Int from a Long). */
val Composer.T: Long get() = compositeKeyHashCode

/** S (field) = inserting: `if (composerImpl.S) composerImpl.l(factory) else composerImpl.q0()`. */
val Composer.S: Boolean get() = inserting

/** W() = skipToGroupEnd(): the else branch of T(...) and of the defaults check. */
fun Composer.W() = skipToGroupEnd()

/** c0(key) = startReplaceGroup(key): opens each branch of a conditional, closed by q(false). */
fun Composer.c0(key: Int) = startReplaceGroup(key)

/**
 * q(isNode) = ComposerImpl's end(isNode): q(false) closes the replace groups opened by c0 (endReplaceGroup),
 * q(true) closes the layout node opened by g0/l/q0 (endNode).
 */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** end(isNode): the same member under its own name in some callers (`impl.end(false)` after c0, `end(true)` after a node). */
fun Composer.end(isNode: Boolean) = q(isNode)

/** Q() = rememberedValue(): compared with `u1.k_2.a` (Composer.Empty) before computing and storing with n0. */
fun Composer.Q(): Any? = rememberedValue()

/** n0(value) = updateRememberedValue(value): follows Q() === empty. */
fun Composer.n0(value: Any?) = updateRememberedValue(value)

/** g(value) = changed(Any?): stable arguments (lambdas such as onEvent) in the remember guards. */
fun Composer.g(value: Any?): Boolean = changed(value)

/** i(value) = changedInstance(Any?): unstable arguments (view models, Context, FocusManager) in the guards. */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** h(Boolean) = changed(Boolean): dirty bits of Boolean parameters (`h(userScrollEnabled)`). */
fun Composer.h(value: Boolean): Boolean = changed(value)

/** e(Int) = changed(Int): dirty bits of Int parameters (`e(index)`, `e(tab.ordinal)`). */
fun Composer.e(value: Int): Boolean = changed(value)

/** d(Float) = changed(Float): dirty bits of Float parameters (`d(itemSpacing)`, `d(progress)`). */
fun Composer.d(value: Float): Boolean = changed(value)

/** f(Long) = changed(Long): dirty bits of Long parameters (`f(savings)`, `f(color)` for a packed Color). */
fun Composer.f(value: Long): Boolean = changed(value)

/** e1_2(value) = mutableIntStateOf(value): the remembered int states (`stateSlot = e1_2(pageCount)`). */
fun e1_2(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

/** e1_2.h() = MutableIntState.intValue (read). */
fun androidx.compose.runtime.MutableIntState.h(): Int = intValue

/** e1_2.i(value) = MutableIntState.intValue = value. */
fun androidx.compose.runtime.MutableIntState.i(value: Int) { intValue = value }

/** d1_2.h() = MutableFloatState.floatValue (read). */
fun androidx.compose.runtime.MutableFloatState.h(): Float = floatValue

/** d1_2.i(value) = MutableFloatState.floatValue = value. */
fun androidx.compose.runtime.MutableFloatState.i(value: Float) { floatValue = value }

/** k(local) = consume(local): `(composer.k(SpacingValues.local) as Spacing)`, LocalContext. */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** m() = currentCompositionLocalMap: the `localMap` of the layouts, set with j3.g_2.e. */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** g0() = startReusableNode(): opens a layout node before the S (inserting) check. */
fun Composer.g0() = startReusableNode()

/** l(factory) = createNode(factory): the inserting branch, with j3.g_2.b (ComposeUiNode.Constructor). */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** q0() = useNode(): the other branch of the inserting check. */
fun Composer.q0() = useNode()

/** Y() = startDefaults(): before `if ((changed and 1) != 0 && !C()) W()`, closed by r(). */
fun Composer.Y() = startDefaults()

/** C() = defaultsInvalid: `(changed and 1) != 0 && !composerImpl.C()` skips the default-value group. */
fun Composer.C(): Boolean = defaultsInvalid

/** r() = endDefaults(): closes the group opened by Y(). */
fun Composer.r() = endDefaults()

/** Updater.set(value, block), for q_2.J (Java can't call the value class's members). */
internal fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) =
    androidx.compose.runtime.Updater<T>(composer).set(value, block)

/** Updater.set(Int, block), for q_2.z. */
internal fun <T> updaterSetInt(composer: Composer, value: Int, block: T.(Int) -> Unit) =
    androidx.compose.runtime.Updater<T>(composer).set(value, block)

/** Updater.reconcile(block), for q_2.F. */
internal fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) =
    androidx.compose.runtime.Updater<T>(composer).reconcile(block)

/**
 * - m1 = CompositionLocalMap: `u1.m1 localMap = composerImpl.m()`, set on the layout node with j3.g_2.e.
 * - Composer / ComposerImpl: the readable names some callers give l_2 / p_2 in this package.
 */
typealias m1 = androidx.compose.runtime.CompositionLocalMap
typealias Composer = androidx.compose.runtime.Composer
internal typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
