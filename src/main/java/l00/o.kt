package l00

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * kotlin-reflect's descriptor scopes under the decompiled callers' names:
 * - o = MemberScope (`scopes: Iterable<l00.o>` in app.log.UiHelpers.flattenToSet).
 * - o.c() = MemberScope.getClassifierNames(): nullable, "returns null as soon as one scope has no names"
 *   (the scope's set of names, flattened across scopes as flatMapClassifierNamesOrNull does).
 */
typealias o = MemberScope

fun MemberScope.c(): Set<Name>? = classifierNames

/**
 * - q_2 = ResolutionScope; a(kindFilter, nameFilter) = getContributedDescriptors (a null filter takes all kinds).
 * - f_2 = DescriptorKindFilter (`f_2.ALL` is the default of getContributedDescriptors).
 * - l_2.b = MemberScope.Companion.getALL_NAME_FILTER().
 */
typealias q_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
typealias f_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter

fun q_2.a(kindFilter: f_2?, nameFilter: (Name) -> Boolean) = getContributedDescriptors(kindFilter ?: f_2.ALL, nameFilter)

object l_2 {
    @JvmField val b: (Name) -> Boolean = { true }
}
