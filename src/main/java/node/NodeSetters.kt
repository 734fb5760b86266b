package node

import androidx.compose.ui.node.ComposeUiNode

/**
 * ComposeUiNode.Companion's node factory and setters under the readable names the decompiled layouts give them (the
 * short names are j3.g_2's). Each layout: startReusableNode(); createNode(factory) or useNode(); then set the measure
 * policy, the locals, the key hash, a reconcile, and the materialized modifier through runtime.ComposeHelpers.
 * - Constructor / CONSTRUCTOR / constructor / create / factory = ComposeUiNode.Constructor (passed to createNode).
 * - SetMeasurePolicy / SET_MEASURE_POLICY / SET_POLICY / setMeasurePolicy / setPolicy / measurePolicy =
 *   SetMeasurePolicy (with the row/column/box measure policy).
 * - SetResolvedCompositionLocals / SET_LOCALS / setLocals / setLocalValues / setCompositionLocalMap / locals =
 *   SetResolvedCompositionLocals (with `composer.currentLocalMap()`).
 * - SetCompositeKeyHash / SET_KEY_HASH / SET_HASH / setKeyHash / setCompositeKeyHash / compositeHash / keyHash =
 *   SetCompositeKeyHash (with `compoundKeyHash.hashCode()`).
 * - SetModifier / SET_MODIFIER / setModifier / modifier = SetModifier (with the materialized modifier).
 * - ApplyOnInsert / ApplyOnDeviceChildren / APPLY_UPDATE / APPLY_KEY_HASH / finishSetup / attach / nodeUpdate: the
 *   block reconciled between the key hash and the modifier, as j3.g_2.h: a no-op in this ui version.
 */
internal object NodeSetters {
    @JvmField val Constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val CONSTRUCTOR = Constructor
    @JvmField val constructor = Constructor
    @JvmField val create = Constructor
    @JvmField val factory = Constructor
    @JvmField val SetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val SET_MEASURE_POLICY = SetMeasurePolicy
    @JvmField val SET_POLICY = SetMeasurePolicy
    @JvmField val setMeasurePolicy = SetMeasurePolicy
    @JvmField val setPolicy = SetMeasurePolicy
    @JvmField val measurePolicy = SetMeasurePolicy
    @JvmField val SetResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SET_LOCALS = SetResolvedCompositionLocals
    @JvmField val setLocals = SetResolvedCompositionLocals
    @JvmField val setLocalValues = SetResolvedCompositionLocals
    @JvmField val setCompositionLocalMap = SetResolvedCompositionLocals
    @JvmField val locals = SetResolvedCompositionLocals
    @JvmField val SetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val SET_KEY_HASH = SetCompositeKeyHash
    @JvmField val SET_HASH = SetCompositeKeyHash
    @JvmField val setKeyHash = SetCompositeKeyHash
    @JvmField val setCompositeKeyHash = SetCompositeKeyHash
    @JvmField val compositeHash = SetCompositeKeyHash
    @JvmField val keyHash = SetCompositeKeyHash
    @JvmField val SetModifier = ComposeUiNode.SetModifier
    @JvmField val SET_MODIFIER = SetModifier
    @JvmField val setModifier = SetModifier
    @JvmField val modifier = SetModifier
    @JvmField val ApplyOnInsert: ComposeUiNode.() -> Unit = {}
    @JvmField val ApplyOnDeviceChildren = ApplyOnInsert
    @JvmField val APPLY_UPDATE = ApplyOnInsert
    @JvmField val APPLY_KEY_HASH = ApplyOnInsert
    @JvmField val finishSetup = ApplyOnInsert
    @JvmField val attach = ApplyOnInsert
    @JvmField val nodeUpdate = ApplyOnInsert
}

/** UiNodeSetters: the same setters under the other holder name some (Java) callers give them; see NodeSetters. */
internal object UiNodeSetters {
    @JvmField val constructor = NodeSetters.Constructor
    @JvmField val setMeasurePolicy = NodeSetters.SetMeasurePolicy
    @JvmField val setCompositionLocalMap = NodeSetters.SetResolvedCompositionLocals
    @JvmField val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
    @JvmField val setModifier = NodeSetters.SetModifier
    @JvmField val nodeUpdate = NodeSetters.ApplyOnInsert
}

/**
 * The types of those values (Java callers name Function0/1/2 instead):
 * - NodeConstructor = () -> ComposeUiNode (`NodeConstructor constructor = NodeSetters.CONSTRUCTOR`),
 * - NodeSetter = ComposeUiNode.(Any?) -> Unit (`NodeSetter setModifier = NodeSetters.SET_MODIFIER`),
 * - NodeUpdate = ComposeUiNode.() -> Unit (`NodeUpdate applyUpdate = NodeSetters.APPLY_UPDATE`).
 */
internal typealias NodeConstructor = () -> ComposeUiNode
internal typealias NodeSetter = Function2<ComposeUiNode, Nothing, Unit>
internal typealias NodeUpdate = ComposeUiNode.() -> Unit
