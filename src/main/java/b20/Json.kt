// kotlinx.serialization.json names the order serializers call: o is JsonElement, r_2.a its serializer.
package b20

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** kotlinx.serialization.json.JsonElement. */
typealias o = JsonElement

/** kotlinx.serialization.json.JsonElementSerializer: `a` is JsonElement.serializer(). */
object r_2 {
    @JvmField
    val a: KSerializer<JsonElement> = JsonElement.serializer()
}
