@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/**
 * The Compose runtime's composer and states under the readable names the decompiled callers give them (the short
 * names u1.l_2 / u1.p_2 stand for the same classes). Kotlin callers add `import runtime.*` for the members
 * below, which hand on to the real members; Java callers name the real classes.
 * - Composer = Composer: the `composer: Composer` parameter of every decompiled composable.
 * - ComposerImpl = ComposerImpl (internal in the runtime; friend path in the pom): `composer as ComposerImpl`.
 * - shouldExecute(flags, parametersChanged) = shouldExecute(parametersChanged, flags): the guard of each body, with
 *   the Int first (`shouldExecute(changed and 1, (changed and 3) != 2)`); callers that pass the Boolean first call the
 *   real member.
 * - end(isNode) / endGroup(isNode): see u1's end (endReplaceGroup, or endNode after a layout node).
 * - compoundKeyHash: the real member (`composer.compoundKeyHash.hashCode()`, the layout's key hash), an
 *   InternalComposeApi member: callers that read it opt in to that API.
 * - currentLocalMap() / currentLocals() / currentLocalValues() / currentCompositionLocalMap() =
 *   currentCompositionLocalMap: the locals set on the node with NodeSetters.setLocals.
 * - changedBoolean(v) / changedFlag(v) = changed(Boolean); changedInt(v) = changed(Int).
 * - defaultsInvalid() = defaultsInvalid: `(changed and 1) != 0 && !composer.defaultsInvalid()`.
 */
typealias Composer = androidx.compose.runtime.Composer
internal typealias ComposerImpl = androidx.compose.runtime.ComposerImpl

fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.endGroup(isNode: Boolean) = end(isNode)

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentLocalValues(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** ComposerDefaults.Empty / EMPTY = Composer.Empty: `if (rememberedScope === empty)` remember guards. */
object ComposerDefaults {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** The runtime's state and local types under their own names. */
typealias State<T> = androidx.compose.runtime.State<T>
internal typealias DerivedState<T> = androidx.compose.runtime.DerivedState<T>
typealias ProvidableCompositionLocal<T> = androidx.compose.runtime.ProvidableCompositionLocal<T>
internal typealias StaticProvidableCompositionLocal<T> = androidx.compose.runtime.StaticProvidableCompositionLocal<T>
