// kotlinx.serialization.internal's primitive serializers under the names the order serializers call them by.
package a20

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization.internal.IntSerializer: `a` is Int.serializer(). */
object n0_2 {
    @JvmField
    val a: KSerializer<Int> = Int.serializer()
}

/** kotlinx.serialization.internal.DoubleSerializer: `a` is Double.serializer(). */
object v_2 {
    @JvmField
    val a: KSerializer<Double> = Double.serializer()
}
