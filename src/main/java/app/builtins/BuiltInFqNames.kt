/*
 * Builds, once when the companion is initialized, an insertion-ordered set of ClassIds. It covers
 * every primitive type in the built-ins package plus HomeItem's string, boolean and enum names,
 * each split into a package part and a short name.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

abstract class BuiltInFqNames {
    companion object {
        val BUILT_IN_FQ_NAMES: LinkedHashSet<ClassId> = run {
            val primitiveFqNames = PrimitiveType.entries.map { primitiveType ->
                StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(primitiveType.typeName)
            }
            val concreteNames = listOf(
                HomeItem.stringFqName,
                HomeItem.booleanFqName,
                HomeItem.enumFqName
            )
            val allFqNames = primitiveFqNames + concreteNames.map { it.toSafe() }
            // LinkedHashSet keeps the primitive entries first, in enum order, and drops any
            // duplicate ids.
            LinkedHashSet(allFqNames.map { ClassId(it.packageFqName(), it.shortName()) })
        }
    }
}
