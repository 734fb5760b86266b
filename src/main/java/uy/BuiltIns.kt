package uy

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** i_2 = KotlinBuiltIns' statics: E = isNothing, x = isAnyOrNullableAny (callers add the nullable check). */
object i_2 {
    @JvmStatic fun E(type: KotlinType): Boolean = KotlinBuiltIns.isNothing(type)
    @JvmStatic fun x(type: KotlinType): Boolean = KotlinBuiltIns.isAnyOrNullableAny(type)
}
