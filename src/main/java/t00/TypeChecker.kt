package t00

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

/** d_2 = KotlinTypeChecker: `d_2.a` = DEFAULT, `d_2.a.b(sub, sup)` = DEFAULT.isSubtypeOf(sub, sup). */
object d_2 {
    object a {
        @JvmStatic fun b(subtype: KotlinType, supertype: KotlinType): Boolean =
            KotlinTypeChecker.DEFAULT.isSubtypeOf(subtype, supertype)
    }
}
