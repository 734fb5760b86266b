/*
 * Builds a JSON object from alternating key and value elements. Each key element sets the tag, the
 * following element is stored under that tag in the content map, and buildResult wraps that map as
 * the result.
 */
package app.json.tree

import app.json.Json
import app.json.JsonArray
import app.json.JsonArraySerializer
import app.json.JsonElement
import app.json.JsonObject
import app.json.JsonObjectSerializer
import app.json.JsonPrimitive

class JsonTreeMapEncoder(json: Json, nodeConsumer: (JsonElement) -> Unit, initialCapacity: Int) :
    AbstractJsonTreeEncoder(json, nodeConsumer, initialCapacity) {
    var expectingKey = true
    lateinit var tag: String

    @Suppress("UNCHECKED_CAST")
    override fun buildResult(): JsonElement = JsonObject(content as LinkedHashMap<String, JsonElement>)

    /**
     * Keys must be primitives, and their content becomes the tag; an object or array key throws. A
     * repeated key overwrites the earlier value.
     */
    override fun putElement(element: JsonElement, key: String) {
        if (expectingKey) {
            tag = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw JsonExceptions.invalidKeyKind(JsonObjectSerializer.descriptor)
                is JsonArray -> throw JsonExceptions.invalidKeyKind(JsonArraySerializer.descriptor)
            }
            expectingKey = false
        } else {
            @Suppress("UNCHECKED_CAST")
            (content as LinkedHashMap<String, JsonElement>)[tag] = element
            expectingKey = true
        }
    }
}
