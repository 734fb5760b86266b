package yz

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver

/**
 * kotlin-reflect's metadata name table and flags under the names common.AppUtils gives them:
 * - f_2 = NameResolver: a(index) = getQualifiedClassName, b(index) = isLocalClassName, getString as is.
 * - d_2.P = Flags.IS_UNSIGNED: P.e(flags) = its get(flags) (`yz.d_2.P.e(value.G)`).
 */
typealias f_2 = NameResolver

fun NameResolver.a(index: Int): String = getQualifiedClassName(index)

fun NameResolver.b(index: Int): Boolean = isLocalClassName(index)

object d_2 {
    @JvmField
    val P = Flag(Flags.IS_UNSIGNED)

    class Flag(private val field: Flags.BooleanFlagField) {
        fun e(flags: Int): Boolean = field.get(flags)
    }
}
