package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * kotlin-reflect's built-in names under the names app.builtins' copies give them:
 * - HomeItem: StandardNames.FqNames' `string`, `_boolean`, `_enum` as `stringFqName`, `booleanFqName`, `enumFqName`.
 * - PrimitiveType, ClassId = kotlin-reflect's own; `fqName.packageFqName()` = `parent()`.
 */
object HomeItem {
    val stringFqName = StandardNames.FqNames.string
    val booleanFqName = StandardNames.FqNames._boolean
    val enumFqName = StandardNames.FqNames._enum
}

typealias PrimitiveType = kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId

fun FqName.packageFqName(): FqName = parent()
