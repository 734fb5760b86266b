package cf

import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified

/**
 * Firebase components' cycle check under the names of `detectDependencyCycles` (app.ui.screens.ScreenHelpersKt);
 * Kotlin callers add `import cf.*`.
 * - b_2 = Component: b = providedInterfaces, c = dependencies, e = 0 for a value component, 1 for a set one.
 * - Dependency: a = interface, b = 2 for a set dependency, 1 required, 0 optional; c = 0 for direct injection,
 *   1 provider, 2 deferred.
 * - h_2 = the check's node (CycleDetector.ComponentNode, private in the library): a = component, b = the nodes it
 *   depends on, c = the nodes that depend on it.
 * - i_2 = the check's key (CycleDetector.Dep): an interface and whether it is a set.
 */
typealias b_2 = Component<*>

val Component<*>.b: Set<Qualified<*>> get() = providedInterfaces
val Component<*>.c: Set<Dependency> get() = dependencies
val Component<*>.e: Int get() = if (isValue) 0 else 1
val Dependency.a: Qualified<*> get() = `interface`
val Dependency.b: Int get() = if (isSet) 2 else if (isRequired) 1 else 0
val Dependency.c: Int get() = if (isDirectInjection) 0 else if (isDeferred) 2 else 1

class h_2(@JvmField val a: Component<*>) {
    @JvmField val b: MutableSet<h_2> = HashSet()
    @JvmField val c: MutableSet<h_2> = HashSet()
}

data class i_2(val anInterface: Qualified<*>, val set: Boolean)
