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
