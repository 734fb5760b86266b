// kotlinx.serialization.builtins under the name the order serializers call it by.
package ge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** kotlinx.serialization.builtins.BuiltinSerializersKt: `y(s)` is `s.nullable`. */
object a_2 {
    @JvmStatic
    fun <T : Any> y(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
