/*
 * Gives short names to kotlinx.serialization's Json encoding. For example, passing
 * SerializerFactory.listOf(TextSerializer) and listOf("a", "b") to JsonFormat.json.encode yields
 * the string ["a","b"].
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * kotlinx.serialization under the names `app.ui5.DispatchingAction` kinds 4 and 5 give it: JsonFormat.json.encode =
 * `Json.encodeToString`, SerializerFactory.listOf = `ListSerializer`, TextSerializer = `String.serializer()`.
 */
object JsonFormat {
    /**
     * Wraps the Json companion instance, so the library's default settings apply.
     */
    val json = Encoder(Json)

    class Encoder(private val json: Json) {
        fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
    }
}

object SerializerFactory {
    fun <T> listOf(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)
}

val TextSerializer: KSerializer<String> = String.serializer()
